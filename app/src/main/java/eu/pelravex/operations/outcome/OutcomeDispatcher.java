package eu.pelravex.operations.outcome;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;

/**
 * Passes the exception of an outcome to exceptionHandler or, when there is no
 * exception and the code is positive, the code to codeHandler. Never both of
 * them.
 */
public class OutcomeDispatcher<E extends Outcome, Q> implements EventHandler<E, Q> {
	private EventHandler<? super Exception, ? super Q> exceptionHandler;
	private EventHandler<? super Integer, ? super Q> codeHandler;

	public OutcomeDispatcher(EventHandler<? super Exception, ? super Q> exceptionHandler,
			EventHandler<? super Integer, ? super Q> codeHandler) {
		this.exceptionHandler = exceptionHandler;
		this.codeHandler = codeHandler;
	}

	@Override
	public void handle(E event, LoadHandle operation, Q query) {
		int code = event.getCode();
		Exception exception = event.getException();
		// The exception is checked first, so a non-null exception hides any code. A zero or
		// negative code with no exception reaches neither handler.
		if (exception != null) {
			exceptionHandler.handle(exception, operation, query);
		} else if (code > 0) {
			codeHandler.handle(code, operation, query);
		}
	}
}
