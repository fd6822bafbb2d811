/*
 * Loader that turns a day into a repertory events query for that day.
 */
package eu.pelravex.vas.events.repertory;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.events.model.RepertoryEventsQuery;
import eu.pelravex.vas.events.model.RepertoryEventsRequest;

import java.util.Calendar;

class RepertoryEventsOperation extends AbstractLoader {

	protected RepertoryEventsOperation(Loader loader) {
		super(loader);
	}

	protected RepertoryEventsQuery createQuery(Calendar day) {
		return new RepertoryEventsQuery(new RepertoryEventsRequest(day));
	}

	@Override
	protected Object keyOf(Object key) {
		// The key must be a Calendar or null; any other type throws ClassCastException here.
		return createQuery((Calendar) key);
	}
}
