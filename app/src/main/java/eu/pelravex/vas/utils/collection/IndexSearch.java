package eu.pelravex.vas.utils.collection;

import java.util.Iterator;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.base.EqualityChecker;

/**
 * Search ArrayLists for indices of searched elements.
 *
 *
 * @param <NestedType>
 *            element type expected by EqualityChecker
 * @param <MainType>
 *            type of elements in searched ArrayList
 */
public class IndexSearch<NestedType, MainType> extends MappedPredicateIterable<NestedType, MainType> implements Indexer<NestedType> {

	public IndexSearch(Iterable<MainType> source, Converter<? super MainType, ? extends NestedType> mapper, EqualityChecker<? super NestedType> predicate) {
		super(source, mapper, predicate);
	}

	/**
	 * Gives the zero-based position of the first match, or -1 when nothing matches or the source
	 * is empty. Example: [a, b, c] with b matching gives 1.
	 */
	@Override
	public int indexOf(NestedType toFind) {
		// track index of element
		IndexTracker t = new IndexTracker(toFind);
		iterateWhile(t);
		return t.matchIndex;
	}

	/**
	 * Test IteratorVisitor storing current iterated element index
	 */
	private class IndexTracker implements IteratorVisitor<MainType> {

		private int position;
		private int matchIndex = -1;
		private final NestedType target;

		public IndexTracker(NestedType target) {
			this.target = target;
			matchIndex = -1;
		}

		@Override
		public boolean accept(MainType value, Iterator<? extends MainType> it) {
			boolean matches = matches(target, value);

			if (matches) {
				matchIndex = position;
			}
			// Counts every visited element, so it always equals the index of the next one.
			position++;
			return !matches; // stop at first match
		}
	}
}
