/*
 * Shared by activity windows and fragment windows, so both can be looked up by one name string.
 */
package eu.pelravex.vas.windows;

/**
 * A screen known by its window name (used for styles, logging and opening it by name).
 */
public interface NamedWindow {

	String getWindowName();
}
