/*
 * A callback that receives one item at a time.
 */
package eu.pelravex.vas.list.items.selection;

public interface ItemConsumer<T> {
	void accept(T item);
}
