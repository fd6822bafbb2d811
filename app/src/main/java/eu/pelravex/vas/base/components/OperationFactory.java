/*
 * Builds loaders and loader providers whose failure events, taken from the component's task
 * runner, reach an EventHandler. Loaders pair the result-type loader with those events in
 * EventAwareLoader and QueryRunner. Providers wrap all of the component's operations in an
 * EventFilteringOperation. Every variant filters with NON_NULL. Overloads without a handler use
 * NoOpHandler, and CompletionListener adapts a plain ErrorListener.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.android.event.Filter;
import eu.pelravex.operations.ErrorListener;
import eu.pelravex.operations.EventAwareLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.QueryRunner;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.operations.EventFilteringOperation;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.NoOpHandler;
import eu.pelravex.vas.operations.OperationFailureReason;
import eu.pelravex.vas.operations.OperationResult;

public class OperationFactory {

	/**
	 * Shared across all loaders, so only non-null failure reasons pass the filter.
	 */
	private static final Filter<Object> NON_NULL = new NonNullPredicate();

	public static <T extends OperationResult> Loader<NetworkQuery, T> createOperation(OperationsProvider component,
			EventHandler<? super OperationFailureReason, ? super NetworkQuery> listener, Class<T> resultType) {
		EventAwareLoader<NetworkQuery, T, OperationFailureReason> aware = new EventAwareLoader<NetworkQuery, T, OperationFailureReason>(component.getOperations().getLoader(resultType), component
				.getTaskRunner().getEvents());
		return new QueryRunner<NetworkQuery, T, OperationFailureReason>(aware, NON_NULL, listener);
	}

	/**
	 * Same wiring as above, but the failures passing the filter go to NoOpHandler and are dropped.
	 */
	public static <T extends OperationResult> Loader<NetworkQuery, T> createOperation(OperationsProvider component, Class<T> resultType) {
		EventAwareLoader<NetworkQuery, T, OperationFailureReason> aware = new EventAwareLoader<NetworkQuery, T, OperationFailureReason>(component.getOperations().getLoader(resultType), component
				.getTaskRunner().getEvents());
		return new QueryRunner<NetworkQuery, T, OperationFailureReason>(aware, NON_NULL, NoOpHandler.INSTANCE);
	}

	/**
	 * The ErrorListener is told only of reasons other than WARNING, through CompletionListener.
	 */
	public static <T extends OperationResult> Loader<NetworkQuery, T> createOperation(Class<T> resultType, OperationsProvider component,
			ErrorListener<? super Void> listener) {
		return createOperation(component, new CompletionListener(listener), resultType);
	}

	public static LoaderProvider<NetworkQuery, OperationResult> createOperation(OperationsProvider component) {
		return createOperation(component, NoOpHandler.INSTANCE);
	}

	/**
	 * Covers every result type at once by filtering the component's whole operations executor.
	 */
	public static LoaderProvider<NetworkQuery, OperationResult> createOperation(OperationsProvider component,
			EventHandler<? super OperationFailureReason, ? super NetworkQuery> listener) {
		return new EventFilteringOperation<>(component.getTaskRunner().getEvents(), component.getOperations(),
				NON_NULL, listener);
	}

	/**
	 * Adapts an ErrorListener that takes no payload to the failure-event handler interface.
	 */
	static class CompletionListener implements EventHandler<OperationFailureReason, NetworkQuery> {

		private ErrorListener<? super Void> listener;

		CompletionListener(ErrorListener<? super Void> listener) {
			this.listener = listener;
		}

		@Override
		public void handle(OperationFailureReason argument, LoadHandle handle, NetworkQuery query) {
			// WARNING reasons are ignored. Any other reason calls onError with null, since the
			// listener's argument type is Void.
			if (argument != OperationFailureReason.WARNING) {
				listener.onError(null);
			}
		}
	}
}
