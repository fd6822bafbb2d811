/*
 * Iterator over positions 0 to size() - 1, where subclasses supply the count, the item lookup and
 * the removal. The current field records the last item returned, so remove can act on it once.
 */
package eu.pelravex.android.utils.collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator<T> implements Iterator<T> {

	private int index = 0;
	private T current;

	protected abstract int size();

	protected abstract T getItem(int index);

	protected abstract void removeItem(T item);

	@Override
	public boolean hasNext() {
		return index < size();
	}

	@Override
	public T next() {
		if (!hasNext())
			throw new NoSuchElementException();
		current = getItem(index);
		index++;
		return current;
	}

	@Override
	public void remove() {
		if (current == null)
			throw new IllegalStateException("Next() has not been called, or remove() has already been called after the last call to Next()");
		removeItem(current);
		// The index steps back one so that, when removal shifts later items down, the item now at
		// the freed position is returned next.
		index--;
		current = null;
	}


}
