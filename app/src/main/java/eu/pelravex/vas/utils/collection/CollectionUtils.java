/*
 * Returns a new ArrayList of the collection's elements in iteration order, then empties the
 * original collection.
 */
package eu.pelravex.vas.utils.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {
	public static <E> Collection<E> copyAndClear(Collection<E> original) {
		List<E> copy = new ArrayList<E>(original);
		original.clear();

		return copy;
	}
}
