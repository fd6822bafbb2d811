/*
 * Checks each query before execute: a non-null validation error goes straight to the callback's
 * onError and the delegate is never called. Restart and cancel skip validation.
 */
package eu.pelravex.operations;

public class ValidatingExecutor<Q, Error> extends DelegatingExecutor<Q, Error> {
	private Validator<? super Q, ? extends Error> validator;

	public ValidatingExecutor(OperationExecutor<? super Q, ? extends Error> delegate, Validator<? super Q, ? extends Error> validator) {
		super(delegate);
		this.validator = validator;
	}

	@Override
	public <T> void execute(Q query, Class<T> resultType, Callback<? super T, ? super Error> callback) {
		Error error = validator.validate(query);
		if (error != null) {
			callback.onError(error);
		} else {
			super.execute(query, resultType, callback);
		}
	}
}
