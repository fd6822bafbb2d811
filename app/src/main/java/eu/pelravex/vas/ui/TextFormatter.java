/*
 * Turns a value into text for display.
 */
package eu.pelravex.vas.ui;

public interface TextFormatter<T> {
	CharSequence format(T data);
}
