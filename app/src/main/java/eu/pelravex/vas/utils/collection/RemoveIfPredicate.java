package eu.pelravex.vas.utils.collection;

import java.util.Iterator;

import eu.pelravex.android.event.Filter;

/**
 * Predicate based element remover.
 *
 *
 * @param <T>
 *            type of checked objects
 */
public class RemoveIfPredicate<T> implements IterableScanner.IteratorVisitor<T> {

	private Filter<? super T> filter;

	/**
	 *
	 * @param filter
	 *            checks if current item should be removed
	 */
	public RemoveIfPredicate(Filter<? super T> filter) {
		this.filter = filter;
	}

	/**
	 * Returns false after the first removal, so one iterateWhile pass removes at most one matching
	 * element.
	 */
	@Override
	public boolean accept(T value, Iterator<? extends T> it) {
		if (filter.test(value)) {
			it.remove();
			return false;
		}

		return true;
	}

}
