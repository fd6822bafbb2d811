/*
 * Builds a cancellable operation that reports results and errors to the given callback.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.operations.Callback;

public interface ActionOperationFactory<P, T, E> {

	CancellableOperation<? super P> createOperation(Callback<? super T, ? super E> callback, int requestCode);

}
