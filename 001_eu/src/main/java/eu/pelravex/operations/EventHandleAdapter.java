package eu.pelravex.operations;

import eu.pelravex.android.event.KeyFilter;
import eu.pelravex.operations.event.QueryContext;

public class EventHandleAdapter<E extends QueryContext> extends KeyFilter {
	public EventHandleAdapter(LoadHandle operation) {
		super(operation);
	}

	@Override
	protected Object extractKey(Object event) {
		// Uses the event's operation handle as the filter key; the cast is unchecked.
		return operationOf((E) event);
	}

	protected LoadHandle operationOf(E event) {
		return event.getOperation();
	}
}
