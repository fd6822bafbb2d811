/*
 * Converts each incoming event with the mapper and passes the result on, so a consumer of one type
 * can listen on a source of another.
 */
package eu.pelravex.android.event;

import eu.pelravex.android.Converter;

class MappingConsumer<FromEvent, ResultEvent> implements Consumer<FromEvent> {

	private final Consumer<? super ResultEvent> consumer;

	private final Converter<FromEvent, ResultEvent> mapper;

	public MappingConsumer(Consumer<? super ResultEvent> consumer, Converter<FromEvent, ResultEvent> mapper) {
		this.consumer = consumer;
		this.mapper = mapper;
	}

	@Override
	public void accept(FromEvent e) {
		consumer.accept(mapper.convert(e));
	}
}
