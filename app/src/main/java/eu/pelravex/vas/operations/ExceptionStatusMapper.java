/*
 * Wraps an exception in an OperationStatus whose code stays 0 and cycle null.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;

final class ExceptionStatusMapper implements Converter<Exception, OperationResultEvent> {
	@Override
	public OperationResultEvent convert(Exception e) {
		return new OperationStatus(e);
	}
}
