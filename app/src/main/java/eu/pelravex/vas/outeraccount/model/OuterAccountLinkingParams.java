/*
 * Holds a step and a map of values and writes them as the Step and Params parameters when
 * configure is called.
 */
package eu.pelravex.vas.outeraccount.model;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

import java.util.Map;

public class OuterAccountLinkingParams implements Configurer {
    private String step;
    private Map<String, Object> params;

    public OuterAccountLinkingParams(String step, Map<String, Object> params) {
        this.step = step;
        this.params = params;
    }

    @Override
    public void configure(Parameters parameters) {
        // Step matches the key that OuterAccountLinkingFormRequest uses.
        parameters.addParameter("Step", step);
        parameters.addParameter("Params", params);
    }
}
