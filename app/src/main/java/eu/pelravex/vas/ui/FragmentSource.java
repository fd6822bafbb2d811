/*
 * Exposes a Toggleable, something that can be started and stopped.
 */
package eu.pelravex.vas.ui;

public interface FragmentSource {
	public Toggleable getToggleable();
}
