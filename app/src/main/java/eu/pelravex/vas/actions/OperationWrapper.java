/*
 * Adapts a plain Operation as a cancellable operation: enqueue runs it and ignores the data, and
 * cancellation is read from the operation.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.operations.Operation;

public class OperationWrapper<P> implements CancellableOperation<P> {
	private Operation operation;

	public OperationWrapper(Operation operation) {
		this.operation = operation;
	}

	@Override
	public void enqueue(P data) {
		operation.run();
	}

	@Override
	public boolean isCancelled() {
		return operation.isCancelled();
	}

}
