/*
 * Receives the loaded phrases map and wraps it in Phrases. It stores the result on the manager and
 * on the manager's app context, which must already exist.
 */
package eu.pelravex.vas.apps.launcher;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.phrases.Phrases;

import java.util.Map;

class PhrasesLoadCallback implements ValueSetter<Map<String, String>> {
	final EmbAppSplashManager manager;

	PhrasesLoadCallback(EmbAppSplashManager manager) {
		this.manager = manager;
	}

	@Override
	public void applyValue(Map<String, String> phrases) {
		this.manager.phrases = new Phrases(phrases);

		AppContext appContext = this.manager.getAppContext();
		appContext.setPhrases(this.manager.phrases);
	}
}
