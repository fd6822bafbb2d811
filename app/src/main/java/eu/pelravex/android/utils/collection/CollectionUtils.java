/*
 * Static collection helpers: an emptiness test that accepts null, and a lookup that picks a
 * creator from a collection's kind.
 */
package eu.pelravex.android.utils.collection;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class CollectionUtils {

	public static boolean isEmpty(Collection<?> objects) {
		return objects == null || objects.isEmpty();
	}

	/**
	 * A List gets a list creator and a Set gets a set creator. Null or any other collection type
	 * returns null.
	 */
	@SuppressWarnings("unchecked")
	public static <E, C extends Collection<E>> CollectionCreator<C> creatorFor(Collection<E> col) {
		if (col instanceof List) {
			return (CollectionCreator<C>) new ListCollectionCreator<E>();
		} else if (col instanceof Set) {
			return (CollectionCreator<C>) new SetCollectionCreator<E>();
		}
		return null;
	}
}
