/*
 * Queued task that restarts a query if it is still listed in the manager's restored results,
 * removing it from that list. Otherwise it only attaches a fresh listener entry to a request the
 * spice manager may still have pending.
 */
package eu.pelravex.operations.robospice;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;

class ConditionalLoadTask implements Deliverable {
	final QueryManager manager;
	final Expirable query;
	final Class serviceClass;
	final Callback callback;

	ConditionalLoadTask(QueryManager manager, Expirable query, Class serviceClass, Callback callback) {
		this.manager = manager;
		this.query = query;
		this.serviceClass = serviceClass;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (manager.removeQuery(query)) {
			manager.start(query, serviceClass, callback);
		} else {
			manager.spiceManager.addListenerIfPending(serviceClass, query, manager.newEntry(query, callback));
		}
	}
}
