/*
 * Receives REGISTER cycle records for restored queries and asks the router to relink that query's
 * saved events to the record's operation.
 */
package eu.pelravex.operations.event;

import android.os.Parcelable;

import eu.pelravex.android.event.Consumer;

class RouterCallback implements Consumer {
	final QueryEventRouter router;

	RouterCallback(QueryEventRouter router) {
		this.router = router;
	}

	public void routeEvent(EventRecord cycle) {
		router.linkQuery((Parcelable) cycle.getQuery(), cycle.getOperation());
	}

	@Override
	public void accept(Object t) {
		routeEvent((EventRecord) t);
	}
}
