/*
 * Adds the EACtx id through ContextIdParams first and then the wrapped context's parameters, so
 * when this id is set it wins over the context's own id.
 */
package eu.pelravex.vas.app.context;

import eu.pelravex.vas.parameters.Parameters;

public class AppContextParams extends ContextIdParams {

	private AppContext context;

	public AppContextParams(AppContext context, String contextId) {
		super(contextId);
		this.context = context;
	}

	@Override
	public void addParameters(Parameters params, CallRequirements requirements) {
		super.addParameters(params, requirements);
		context.addParameters(params, requirements);
	}

}
