/*
 * Given to list controllers as their single way to ask for the list to load again.
 */
package eu.pelravex.vas.items.list;

public interface ListReloader {
	void reload();
}
