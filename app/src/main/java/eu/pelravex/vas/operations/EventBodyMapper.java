/*
 * Converts the body of an EventRecord with the given converter and keeps its query and operation,
 * so a listener can take records of one body type from a bus that carries another.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.event.EventRecord;

class EventBodyMapper<E, BusEvent, K> implements Converter<EventRecord<K, BusEvent>, EventRecord<K, E>> {

    final OperationsManager owner;

    final Converter<? super BusEvent, E> bodyMapper;

    EventBodyMapper(OperationsManager owner, Converter<? super BusEvent, E> bodyMapper) {
        this.owner = owner;
        this.bodyMapper = bodyMapper;
    }

    @Override
    public EventRecord<K, E> convert(EventRecord<K, BusEvent> event) {
        return new EventRecord<K, E>(event.getQuery(), event.getOperation(), bodyMapper.convert(event.getEvent()));
    }

}
