/*
 * Consumer that ignores whatever it receives. It serves as the second consumer passed to
 * resolveAndDeliver in EmbAppSplash.
 */
package eu.pelravex.vas.apps.launcher;

import eu.pelravex.operations.Consumer;

class NoOpResultCallback implements Consumer<Object> {

	final EmbAppSplash splash;

	NoOpResultCallback(EmbAppSplash splash) {
		this.splash = splash;
	}

	@Override
	public void accept(Object result) {
		// nic
	}
}
