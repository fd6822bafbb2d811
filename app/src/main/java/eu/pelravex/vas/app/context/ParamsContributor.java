/*
 * Implemented by objects that add their request parameters according to a call's requirements.
 */
package eu.pelravex.vas.app.context;

import eu.pelravex.vas.parameters.Parameters;

public interface ParamsContributor {

	public void addParameters(Parameters params, CallRequirements requirements);

}
