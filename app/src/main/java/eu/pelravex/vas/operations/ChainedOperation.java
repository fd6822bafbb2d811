/*
 * request stores the second operation's callback and parameter, then starts the first operation
 * with this object as its consumer. When the first result arrives, accept hands it to
 * firstCallback and only then requests the second operation with the stored callback and
 * parameter. A later request call overwrites the stored pair, so overlapping requests share the
 * most recent one.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;

/**
 * Asynchronous operation chaining. This class will start one operation and once it succeeds - immediately
 * start another one.
 */
public class ChainedOperation<T1, P1, T2, P2> implements Consumer<T1>, Requester<T2, P2>
{
	private Requester<? extends T1, ? super P1> firstOperation;
	private Consumer<? super T1> firstCallback;
	private P1 firstParam;

	private Requester<? extends T2, ? super P2> successOperation;
	private Consumer<? super T2> successCallback;
	private P2 successParam;

	public ChainedOperation(Requester<? extends T2, ? super P2> successOperation,
			Requester<? extends T1, ? super P1> firstOperation, Consumer<? super T1> firstCallback, P1 firstParam)
	{
		this.successOperation = successOperation;
		this.firstOperation = firstOperation;
		this.firstCallback = firstCallback;
		this.firstParam = firstParam;
	}

	@Override
	public void request(Consumer<? super T2> callback, P2 arg)
	{
		// Must be stored before the first operation starts, because accept may be called
		// synchronously inside firstOperation.request.
		successCallback = callback;
		successParam = arg;
		firstOperation.request(this, firstParam);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void accept(T1 t)
	{
		// firstCallback sees the first result before the second operation is requested; an
		// exception here stops the chain.
		firstCallback.accept(t);
		successOperation.request(successCallback, successParam);
	}
}
