/*
 * Forwards execute, restart and cancel unchanged to a wrapped executor, so subclasses can override
 * single calls and pass the rest through with super.
 */
package eu.pelravex.operations;

public class DelegatingExecutor<Q, Error> implements OperationExecutor<Q, Error> {
	/**
	 * The wildcards let it wrap an executor for a broader query type or a narrower error type.
	 */
	private OperationExecutor<? super Q, ? extends Error> delegate;

	public DelegatingExecutor(OperationExecutor<? super Q, ? extends Error> delegate) {
		this.delegate = delegate;
	}

	@Override
	public <T> void cancel(Class<T> resultType, Q query) {
		delegate.cancel(resultType, query);
	}

	@Override
	public <T> void execute(Q query, Class<T> resultType, Callback<? super T, ? super Error> callback) {
		delegate.execute(query, resultType, callback);
	}

	@Override
	public <T> void restart(Q query, Class<T> resultType, Callback<? super T, ? super Error> callback) {
		delegate.restart(query, resultType, callback);
	}
}
