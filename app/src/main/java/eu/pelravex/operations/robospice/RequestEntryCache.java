/*
 * Computing cache over QueryManager's entry map that builds a new RequestEntry for a missing query
 * key.
 */
package eu.pelravex.operations.robospice;

import eu.pelravex.android.Cache;
import eu.pelravex.android.ComputingCache;

class RequestEntryCache extends ComputingCache {
	final QueryManager owner;

	RequestEntryCache(QueryManager manager, Cache cache) {
		super(cache);
		owner = manager;
	}


	protected QueryManager.RequestEntry createEntry(Expirable value) {
		// The inner class needs the owning manager as its outer instance; the key itself is not
		// used.
		return owner.new RequestEntry();
	}

	@Override
	protected Object compute(Object key) {
		return createEntry((Expirable) key);
	}
}
