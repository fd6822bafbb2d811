/*
 * Controller for EmbAppSplash whose context info pairs the activity's current app context with the
 * embedded-app id read from its launch intent. Both are wrapped as AppContextParams.
 */
package eu.pelravex.vas.apps.launcher;

import eu.pelravex.vas.app.context.AppContextParams;
import eu.pelravex.vas.app.context.ParamsContributor;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.base.components.SimpleBaseComponent;

class EmbAppContextProvider extends SimpleBaseComponent {

	final EmbAppSplash splash;

	EmbAppContextProvider(EmbAppSplash splash, BaseActivity baseActivity) {
		super(baseActivity);
		this.splash = splash;
	}

	@Override
	public ParamsContributor getContextInfo() {
		return new AppContextParams(splash.getAppContext(), splash.getEmbAppId());
	}
}
