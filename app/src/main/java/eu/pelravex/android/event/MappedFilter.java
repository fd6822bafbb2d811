/*
 * Adapts a filter on converted events to the source event type: each event is converted first, and
 * the inner filter judges the result.
 */
package eu.pelravex.android.event;

import eu.pelravex.android.Converter;

public class MappedFilter<FromEvent, ResultEvent> implements Filter<FromEvent> {

	private final Converter<? super FromEvent, ? extends ResultEvent> mapper;

	private final Filter<? super ResultEvent> filter;

	public MappedFilter(Converter<? super FromEvent, ? extends ResultEvent> mapper, Filter<? super ResultEvent> filter) {
		this.mapper = mapper;
		this.filter = filter;
	}

	@Override
	public boolean test(FromEvent e) {
		ResultEvent result = mapper.convert(e);
		return filter.test(result);
	}

}
