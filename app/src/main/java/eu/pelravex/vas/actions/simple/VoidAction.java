/*
 * Operation that discards its incoming parcelable and passes a null Void result on, with a factory
 * that creates a new instance per request. transform casts the argument to Parcelable and hands it
 * to onAction, which subclasses can override to act on it.
 */
package eu.pelravex.vas.actions.simple;

import android.os.Parcelable;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.TransformingOperation;

/**
 * Action runner for simple action. It converts the action with no data to void.
 */
public class VoidAction extends TransformingOperation {
	public VoidAction(Callback callback) {
		super(callback);
	}

	protected Void onAction(Parcelable arg) {
		return null;
	}

	/**
	 * The cast throws ClassCastException when the argument is not a Parcelable.
	 */
	@Override
	protected Object transform(Object arg) {
		return onAction((Parcelable) arg);
	}

	public static class Factory implements ActionOperationFactory<Parcelable, Void, Void> {
		@Override
		public CancellableOperation<? super Parcelable> createOperation(Callback<? super Void, ? super Void> callback, int id) {
			return new VoidAction(callback);
		}
	}
}
