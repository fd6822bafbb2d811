/*
 * Supplies a collection that selection code adds to, removes from and clears directly.
 */
package eu.pelravex.vas.list.items.selection;

import java.util.Collection;

public interface ItemSource<T> {
	Collection<T> getItems();
}
