/*
 * Wraps an operation cycle in an OperationStatus whose code stays 0 and exception null.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.event.OperationCycle;

final class CycleStatusMapper implements Converter<OperationCycle, OperationResultEvent> {
	@Override
	public OperationResultEvent convert(OperationCycle value) {
		return new OperationStatus(value);
	}
}
