package eu.pelravex.vas.utils.collection;

import java.util.Iterator;

/**
 * Controlled Iterable processing
 *
 * Use to search elements using EqualityChecker predicates.
 *
 * @param <T>
 *            iterated element type
 *
 *
 */
public class IterableScanner<T> {

	/**
	 * The loop body is empty. hasNext is checked first, so the visitor is never called on an empty
	 * iterable. Once accept returns false, no further element is fetched.
	 */
	private Iterable<? extends T> source;
	
	public IterableScanner(Iterable<? extends T> source) {
		this.source = source;
	}
	
	/**
	 * Visitor for Iterators
	 *
	 * method accept() returns boolean flag. Returning false stops iteration.
	 *
	 *
	 * @param <T>
	 *            type of iterated object
	 */
	public static interface IteratorVisitor<T> {
		/**
		 * 
		 * 
		 * @param value
		 *            iterated item
		 * @param it
		 *            source iterator (use to remove elements from iterated collection)
		 * @return true to continue iteration, false to stop
		 */
		public boolean accept(T value, Iterator<? extends T> it);
	}

	/**
	 * Iterates over given iterable, until visitor returns false.
	 *
	 * @param visitor
	 */
	public void iterateWhile(IteratorVisitor<T> visitor) {
		// pass iterator around to allow visitor to remove elements
		Iterator<? extends T> it = source.iterator();
		while(it.hasNext() && visitor.accept(it.next(), it));
	}
	
	

}
