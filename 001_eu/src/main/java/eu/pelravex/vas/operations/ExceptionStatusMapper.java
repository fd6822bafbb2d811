package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter2;

final class ExceptionStatusMapper implements Converter2<Exception, OperationResultEvent> {
	@Override
	public OperationResultEvent convert(Exception e) {
		// In the resulting status, code stays 0 and cycle stays null.
		return new OperationStatus(e);
	}
}
