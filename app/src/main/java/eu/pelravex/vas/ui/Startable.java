package eu.pelravex.vas.ui;

/**
 * Component that can be started.
 * 
 */
public interface Startable {
	/**
	 * Begins the component's work.
	 */
	void start();
}
