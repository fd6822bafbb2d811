/*
 * Parameters backed by a Map: a new HashMap by default, or the caller's map stored as given, so
 * later outside changes to it show through. addParameter replaces any earlier value for the key
 * and returns this for chaining; getParameter returns null for a missing key.
 */
package eu.pelravex.vas.parameters;

import java.util.HashMap;
import java.util.Map;

public class ParameterMap implements Parameters {
    private Map<String, Object> parameters;

    public ParameterMap() {
        this(new HashMap<String, Object>());
    }

    public ParameterMap(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    protected Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public Parameters addParameter(String key, Object value) {
        parameters.put(key, value);
        return this;
    }

    @Override
    public Object getParameter(String key) {
        return parameters.get(key);
    }
}
