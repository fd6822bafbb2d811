/*
 * Queued task that, when the delivery queue runs it, starts the query on its manager
 * unconditionally and routes the result to the callback.
 */
package eu.pelravex.operations.robospice;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;

class LoadTask implements Deliverable {
	final QueryManager manager;
	final Expirable query;
	final Class serviceClass;
	final Callback callback;

	LoadTask(QueryManager manager, Expirable query, Class serviceClass, Callback callback) {
		this.manager = manager;
		this.query = query;
		this.serviceClass = serviceClass;
		this.callback = callback;
	}

	@Override
	public void run() {
		manager.start(query, serviceClass, callback);
	}
}
