/*
 * Declares one no-argument refresh method for implementing types to supply.
 */
package eu.pelravex.vas.base;

public interface Refreshable {
	void refresh();
}
