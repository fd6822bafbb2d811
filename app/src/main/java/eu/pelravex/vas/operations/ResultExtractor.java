/*
 * Converter that takes the cycle out of a query's cycle record.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.OperationCycle;

/**
 * Takes the cycle out of a query's cycle record.
 */
final class ResultExtractor<Q> implements Converter<EventRecord<Q, OperationCycle>, OperationCycle> {
	/**
	 * One raw instance serves every query type; the unchecked cast holds because convert only
	 * calls getEvent.
	 */
	private static final ResultExtractor instance = new ResultExtractor();

	@SuppressWarnings("unchecked")
	static <Q> ResultExtractor<Q> getInstance() {
		return instance;
	}

	@Override
	public OperationCycle convert(EventRecord<Q, OperationCycle> record) {
		return record.getEvent();
	}
}
