/*
 * Operation factory that calls the owning mapping's result mapper with its stored message resource
 * id and the tag, and wraps the launched operation so it can be cancelled.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.OperationWrapper;

class ErrorStatusHandler implements ActionOperationFactory {
	final ErrorMessageMapping owner;
	/**
	 * Holds the message resource id given at construction, not a status code.
	 */
	final int code;

	ErrorStatusHandler(ErrorMessageMapping aThis, int resId) {
		this.owner = aThis;
		this.code = resId;
	}

	@Override
	@SuppressWarnings("unchecked")
	public CancellableOperation createOperation(Callback callback, int tag) {
		return new OperationWrapper<Object>(owner.resultMapper.launch(callback,
				code, tag));
	}
}
