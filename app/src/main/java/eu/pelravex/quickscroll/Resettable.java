/*
 * Contract for objects that can return their state to a starting point.
 */
package eu.pelravex.quickscroll;

public interface Resettable {

	void reset();

}
