/*
 * A factory for cancellable action operations. createOperation makes a failure forwarder and asks
 * OperationFactory for a loader of the subclass's result type, with that forwarder as failure
 * handler. The subclass then builds the ConvertingOperation around the loader. The forwarder is
 * linked to the operation last, so failure events end in the operation's onEvent.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.OperationFactory;

/**
 * Builds, for each request code, an operation that takes a parameter P, loads a result R from the
 * component's operations and hands the callback the value T converted from it. A failure of the
 * query reaches the operation as an event.
 */
public abstract class OperationBuilder<P, T, R extends OperationResult> implements ActionOperationFactory<P, T, Void> {
	private final OperationsProvider provider;

	protected OperationBuilder(OperationsProvider provider) {
		this.provider = provider;
	}

	@Override
	public CancellableOperation<? super P> createOperation(Callback<? super T, ? super Void> callback, int requestCode) {
		FailureForwarder failures = new FailureForwarder();
		Loader<NetworkQuery, R> loader = OperationFactory.createOperation(provider, failures, getResultType());
		ConvertingOperation<P, T, R> operation = createOperation(callback, requestCode, loader, provider);
		// The loader needs the forwarder before the operation exists, so the link is closed here;
		// until then the null check in handle drops failure events.
		failures.operation = operation;
		return operation;
	}

	protected abstract ConvertingOperation<P, T, R> createOperation(Callback<? super T, ? super Void> callback, int requestCode,
			Loader<NetworkQuery, R> loader, OperationsProvider provider);

	protected abstract Class<R> getResultType();

	private static class FailureForwarder implements EventHandler<OperationFailureReason, NetworkQuery> {
		private ConvertingOperation<?, ?, ?> operation;

		@Override
		public void handle(OperationFailureReason reason, LoadHandle handle, NetworkQuery query) {
			if (operation != null) {
				operation.onEvent(reason);
			}
		}
	}
}
