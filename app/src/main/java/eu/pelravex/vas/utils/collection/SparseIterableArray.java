/*
 * SparseArray whose values can be walked with for-each in index order through IndexedIterator,
 * which reads size and items by index and calls removeItem when the iterator removes.
 */
package eu.pelravex.vas.utils.collection;

import android.util.SparseArray;

import java.util.Iterator;

import eu.pelravex.android.utils.collection.IndexedIterator;

public class SparseIterableArray<E> extends SparseArray<E> implements Iterable<E> {

	public SparseIterableArray() {
		super();
	}

	public SparseIterableArray(int capacity) {
		super(capacity);
	}

	@Override
	public Iterator<E> iterator() {
		return new ValueIterator();
	}

	private class ValueIterator extends IndexedIterator<E> {

		@Override
		protected int size() {
			return SparseIterableArray.this.size();
		}

		@Override
		protected E getItem(int index) {
			return SparseIterableArray.this.valueAt(index);
		}

		@Override
		protected void removeItem(E value) {
			// indexOfValue is a linear search that finds the first slot holding this value;
			// removal then goes by that slot's key.
			int index = SparseIterableArray.this.indexOfValue(value);
			int key = SparseIterableArray.this.keyAt(index);
			SparseIterableArray.this.remove(key);
		}
	}
}
