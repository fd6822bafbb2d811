/*
 * Queued task that marks a query's entry cancelled and finished, so late callbacks are dropped and
 * it is neither resumed nor saved. It then cancels the spice request and removes its cached data.
 */
package eu.pelravex.operations.robospice;

import eu.pelravex.operations.Deliverable;

class RefreshTask implements Deliverable {
	final QueryManager manager;
	final Expirable query;
	final Class serviceClass;

	RefreshTask(QueryManager  manager, Expirable query, Class serviceClass) {
		this.manager = manager;
		this.query = query;
		this.serviceClass = serviceClass;
	}

	@Override
	public void run() {
		QueryManager.RequestEntry entry = manager.obtainEntry(query);
		entry.cancelled = true;
		entry.finished = true;
		manager.spiceManager.cancel(serviceClass, query);
		manager.spiceManager.removeDataFromCache(serviceClass, query);
	}
}
