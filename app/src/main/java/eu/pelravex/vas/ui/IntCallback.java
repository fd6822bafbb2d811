/*
 * Callback taking a primitive int, so no boxing is needed.
 */
package eu.pelravex.vas.ui;

public interface IntCallback {
	void accept(int value);
}
