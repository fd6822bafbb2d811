/*
 * VoidAction subclass that adds no behaviour of its own, plus a factory that builds a new one
 * around the given callback on every call.
 */
package eu.pelravex.vas.actions.simple;

import android.os.Parcelable;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;

public class DerivedVoidAction extends VoidAction {
	public DerivedVoidAction(Callback<? super Void, ? super Void> callback) {
		super(callback);
	}

	public static class Factory implements ActionOperationFactory<Parcelable, Void, Void> {
		@Override
		public CancellableOperation<? super Parcelable> createOperation(Callback<? super Void, ? super Void> callback, int id) {
			return new DerivedVoidAction(callback);
		}
	}
}
