/*
 * Consumer that unpacks an EmbAppPackageResult into EmbAppSplash. It loads the app info wrapper,
 * then applies the app settings and the user settings.
 */
package eu.pelravex.vas.apps.launcher;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.apps.launcher.model.EmbAppPackageResult;
import eu.pelravex.vas.model.objects.EmbAppInfoWrapper;

class EmbAppPackageResultHandler implements Consumer<EmbAppPackageResult> {

	final EmbAppSplash splash;

	EmbAppPackageResultHandler(EmbAppSplash splash) {
		this.splash = splash;
	}

	@Override
	public void accept(EmbAppPackageResult result) {
		EmbAppInfoWrapper appInfoWrapper = result.getAppInfoWrapper();
		// The wrapper has to go first: loading it creates the manager's app context, and both
		// settings calls write into that context.
		splash.loadWrapper(appInfoWrapper);
		splash.applyEmbAppSettings(result.getAppSettings(), appInfoWrapper);
		splash.applyUserSettings(result.getUserSettings());
	}
}
