/*
 * Readiness listener for the phrases load. If no map was delivered, it installs empty phrases so
 * the phrases checks pass, then proceeds if the style is ready.
 */
package eu.pelravex.vas.apps.launcher;

import eu.pelravex.vas.phrases.Phrases;
import eu.pelravex.vas.staticcontent.Refreshable;

import java.util.Collections;

class PhrasesReadyCallback implements Refreshable {

	final EmbAppSplashManager manager;

	PhrasesReadyCallback( EmbAppSplashManager manager) {
		this.manager = manager;
	}

	@Override
	public void refresh() {
		if (manager.phrases == null) {
			manager.phrases = new Phrases(Collections.<String, String> emptyMap());
		}
		if (manager.ready) {
			manager.proceed();
		}
	}
}
