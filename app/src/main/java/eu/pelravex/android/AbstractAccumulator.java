/*
 * Collects items into a backing list whose placement rule each subclass supplies through insert;
 * iteration walks that same list in its current order.
 */
package eu.pelravex.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractAccumulator<E> implements Accumulator<E> {
	private List<E> items;
	protected AbstractAccumulator() {
		this(new ArrayList<E>());
	}

	protected AbstractAccumulator(List<E> items) {
		this.items = items;
	}

	@Override
	public void add(E item) {
		insert(item, items);
	}

	protected abstract void insert(E item, List<E> items);

	@Override
	public Iterator<E> iterator() {
		return items.iterator();
	}
}
