package eu.pelravex.vas.ui;

/**
 * Startable with the ability to stop.
 */
public interface Toggleable extends Startable {
	/**
	 * Stops the component.
	 */
	void stop();
}
