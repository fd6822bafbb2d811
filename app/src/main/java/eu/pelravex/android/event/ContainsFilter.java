/*
 * Accepts an event when the value the converter maps it to is in the allowed collection, compared
 * with contains; an empty collection rejects every event.
 */
package eu.pelravex.android.event;

import eu.pelravex.android.Converter;

import java.util.Arrays;
import java.util.Collection;

public class ContainsFilter<Event, EventObject> implements Filter<Event> {

	private Collection<? extends EventObject> values;

	private Converter<? super Event, ? extends EventObject> mapper;

	public ContainsFilter(Converter<Event, EventObject> mapper, EventObject... allowed) {
		// The varargs array is wrapped as a fixed-size list backed by that array.
		this(Arrays.asList(allowed), mapper);
	}

	public ContainsFilter(Collection<? extends EventObject> allowed, Converter<? super Event, ? extends EventObject> mapper) {
		this.values = allowed;
		this.mapper = mapper;
	}

	@Override
	public boolean test(Event event) {
		EventObject eventObject = mapper.convert(event);
		return values.contains(eventObject);
	}
}
