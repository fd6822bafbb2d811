package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter2;
import eu.pelravex.operations.event.OperationCycle;

final class CycleStatusMapper implements Converter2<OperationCycle, OperationResultEvent> {
	@Override
	public OperationResultEvent convert(OperationCycle value) {
		// In the resulting status, code stays 0 and exception stays null.
		return new OperationStatus(value);
	}
}
