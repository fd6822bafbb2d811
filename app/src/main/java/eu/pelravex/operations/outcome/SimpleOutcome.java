/*
 * Fixed outcome that returns its construction code and exception unchanged; a null exception means
 * none was encountered.
 */
package eu.pelravex.operations.outcome;

public class SimpleOutcome implements Outcome {
	private final int code;
	private final Exception exception;

	public SimpleOutcome(int code, Exception exception) {
		this.code = code;
		this.exception = exception;
	}

	@Override
	public Exception getException() {
		return exception;
	}

	@Override
	public int getCode() {
		return code;
	}
}
