/*
 * Implemented by components offered a back press; the boolean reports whether they consumed it.
 */
package eu.pelravex.vas.fragments;

public interface BackHandler {
	boolean consumeBackPress();
}
