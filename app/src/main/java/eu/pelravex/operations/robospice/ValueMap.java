/*
 * Map cache that iterates over its values, letting QueryManager loop over its request entries.
 */
package eu.pelravex.operations.robospice;

import eu.pelravex.android.MapCache;

import java.util.Iterator;

public class ValueMap<K, V> extends MapCache<K, V> implements Iterable<V> {

	@Override
	public Iterator<V> iterator() {
		return getMap().values().iterator();
	}
}
