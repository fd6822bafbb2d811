/*
 * Stores the downloaded portrait splash file path on the manager, or an empty string when none
 * arrived. It then asks the activity to show it.
 */
package eu.pelravex.vas.apps.launcher;

import eu.pelravex.vas.staticcontent.FileReadyCallback;

class TitleCallback implements FileReadyCallback{

	final EmbAppSplashManager manager;

	TitleCallback(EmbAppSplashManager manager) {
		this.manager = manager;
	}

	@Override
	public void onFileReady(String path) {
		manager.title = (path != null) ? path : "";
		manager.notifyActivity();
	}
}
