/*
 * Accumulator that puts each item first, so iteration runs newest first.
 */
package eu.pelravex.android;

import java.util.List;

public class PrependingList<E> extends AbstractAccumulator<E> {
	@Override
	protected void insert(E item, List<E> items) {
		items.add(0, item);
	}

}
