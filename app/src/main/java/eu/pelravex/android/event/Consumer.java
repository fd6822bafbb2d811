/*
 * Receives each event pushed to it.
 */
package eu.pelravex.android.event;

public interface Consumer<E> {
	void accept(E event);
}
