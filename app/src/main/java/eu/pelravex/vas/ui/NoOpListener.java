/*
 * Toggleable whose start and stop do nothing.
 */
package eu.pelravex.vas.ui;

/**
 * No-op {@link Toggleable}.
 *
 */
public class NoOpListener implements Toggleable {

	@Override
	public void stop() {
	}

	@Override
	public void start() {
	}

}
