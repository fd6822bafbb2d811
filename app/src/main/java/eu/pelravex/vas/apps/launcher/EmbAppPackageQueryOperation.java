/*
 * Request operation whose request is a newly built EmbAppPackageQuery with nothing set on it here.
 * It takes no input (Void). It is built with a loader that yields EmbAppPackageResult and a
 * context info provider, which EmbAppSplash takes from its controller.
 */
package eu.pelravex.vas.apps.launcher;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.apps.launcher.model.EmbAppPackageQuery;
import eu.pelravex.vas.apps.launcher.model.EmbAppPackageResult;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.RequestOperation;

public class EmbAppPackageQueryOperation extends RequestOperation<EmbAppPackageQuery, EmbAppPackageResult, Void> {

	public EmbAppPackageQueryOperation(Loader<? super EmbAppPackageQuery, EmbAppPackageResult> resultLoader, ContextInfoProvider provider) {
		super(resultLoader, provider);
	}

	@Override
	protected EmbAppPackageQuery createRequest(Void v) {
		return new EmbAppPackageQuery();
	}
}
