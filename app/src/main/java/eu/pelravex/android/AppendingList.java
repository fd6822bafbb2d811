/*
 * Accumulator that adds each item at the end, keeping insertion order.
 */
package eu.pelravex.android;

import java.util.List;

public class AppendingList<E> extends AbstractAccumulator<E> {
	@Override
	protected void insert(E item, List<E> items) {
		items.add(item);
	}

}
