/*
 * Contributes only the EACtx parameter, and only when an id is set and the call requires the
 * context.
 */
package eu.pelravex.vas.app.context;

import eu.pelravex.vas.parameters.Parameters;

public class ContextIdParams implements ParamsContributor {

	private String contextId;

	public ContextIdParams(String contextId) {
		this.contextId = contextId;
	}

	@Override
	public void addParameters(Parameters params, CallRequirements requirements) {
		if (contextId != null && requirements.isContextRequired()) {
			params.addParameter("EACtx", contextId);
		}
	}

}
