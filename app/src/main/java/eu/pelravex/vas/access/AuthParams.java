/*
 * Holds free-form auth parameters and, when configuring a request, nests the whole map under a
 * single "Params" entry.
 */
package eu.pelravex.vas.access;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.ParameterMap;
import eu.pelravex.vas.parameters.Parameters;

import java.util.Map;

/**
 * Auth params, sent to the server
 */
public class AuthParams extends ParameterMap implements Configurer {

	public AuthParams() {
		super();
	}

	public AuthParams(Map<String, Object> parameters) {
		super(parameters);
	}

	public AuthParams putParameter(String name, Object value) {
		super.addParameter(name, value);
		return this;
	}

	@Override
	public void configure(Parameters parameters) {
		parameters.addParameter("Params", this.getParameters());
	}

	/**
	 * Routed through putParameter, which calls super.addParameter rather than this override, so
	 * there is no recursion and both entry points store values the same way.
	 */
	@Override
	public Parameters addParameter(String name, Object value) {
		return putParameter(name, value);
	}
}
