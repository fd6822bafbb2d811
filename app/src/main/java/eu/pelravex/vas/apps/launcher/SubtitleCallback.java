/*
 * Stores the downloaded landscape splash file path on the manager, or an empty string when none
 * arrived. It then asks the activity to show it.
 */
package eu.pelravex.vas.apps.launcher;

import eu.pelravex.vas.staticcontent.FileReadyCallback;

class SubtitleCallback implements FileReadyCallback {

	final EmbAppSplashManager manager;

	SubtitleCallback(EmbAppSplashManager manager) {
		this.manager = manager;
	}

	@Override
	public void onFileReady(String path) {
		manager.subtitle = (path != null) ? path : "";
		manager.notifyActivity();
	}
}
