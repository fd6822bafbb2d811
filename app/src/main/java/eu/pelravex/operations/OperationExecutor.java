package eu.pelravex.operations;

/**
 * Interface controlling operations identified by queries of type {@code Q}.
 */
public interface OperationExecutor<Q, Error> {
	/**
	 * Executes an operation defined by given query. The callback receives either a result
	 * or an error.
	 *
	 * @param query    query of {@code Q} type, identifying operation
	 * @param callback callback receiving results ({@code result}, {@code error}) as they are available
	 * @param <T>      result type
	 */
	<T> void execute(Q query, Class<T> resultType, Callback<? super T, ? super Error> callback);

	/**
	 * Restarts operation for given query.
	 *
	 * @param <T> result type
	 */
	<T> void restart(Q query, Class<T> resultType, Callback<? super T, ? super Error> callback);

	/**
	 * Cancels any currently running operation for given query.
	 * @param resultType type of result to compute
	 * @param quary      operation identifier
	 */
	<T> void cancel(Class<T> resultType, Q quary);
}
