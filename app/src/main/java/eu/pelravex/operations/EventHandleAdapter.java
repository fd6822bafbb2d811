/*
 * Filters query-context events by key: each event's operation handle is its key, and the load
 * handle given to the constructor goes to KeyFilter.
 */
package eu.pelravex.operations;

import eu.pelravex.android.event.KeyFilter;
import eu.pelravex.operations.event.QueryContext;

public class EventHandleAdapter<E extends QueryContext> extends KeyFilter<E> {
	public EventHandleAdapter(LoadHandle operation) {
		super(operation);
	}

	@Override
	protected Object extractKey(E event) {
		// Uses the event's operation handle as the filter key.
		return operationOf(event);
	}

	/**
	 * Overridable, so subclasses can change which handle extractKey returns.
	 */
	protected LoadHandle operationOf(E event) {
		return event.getOperation();
	}
}
