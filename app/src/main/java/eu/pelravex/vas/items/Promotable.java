/*
 * Reports whether an item is promoted, which decides whether a promotion marker is shown.
 */
package eu.pelravex.vas.items;

public interface Promotable {

	boolean isPromoted();

}
