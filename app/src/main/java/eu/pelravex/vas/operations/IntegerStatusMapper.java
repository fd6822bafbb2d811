/*
 * Wraps an integer code in an OperationStatus and treats a null value as code 0.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;

final class IntegerStatusMapper implements Converter<Integer, OperationResultEvent> {
	@Override
	public OperationResultEvent convert(Integer value) {
		return new OperationStatus((value != null) ? value.intValue() : 0);
	}
}
