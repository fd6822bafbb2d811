/*
 * Operation that refreshes a window every time it runs and then passes a null result on, like
 * VoidAction but holding a Refreshable. The factory stores one window and hands it to every
 * WindowAction it creates, so all operations from one factory refresh the same window.
 */
package eu.pelravex.vas.actions.simple;

import android.os.Parcelable;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.TransformingOperation;
import eu.pelravex.vas.windows.Refreshable;

/**
 * Action runner for simple action. It converts the action with no data to void. Also, it refreshes the {@link Refreshable}.
 */
public class WindowAction extends TransformingOperation {
	private Refreshable window;

	public WindowAction(Callback<? super Void, ? super Void> callback, Refreshable window) {
		super(callback);
		this.window = window;
	}

	/**
	 * The refresh happens on every call, before the null result is returned; a null window from
	 * the constructor fails here with NullPointerException.
	 */
	protected Void onAction(Parcelable arg) {
		window.refresh();
		return null;
	}

	@Override
	protected Object transform(Object arg) {
		return onAction((Parcelable) arg);
	}

	public static class Factory implements ActionOperationFactory<Parcelable, Void, Void> {
		private Refreshable window;

		public Factory(Refreshable window) {
			this.window = window;
		}

		@Override
		public CancellableOperation<? super Parcelable> createOperation(Callback<? super Void, ? super Void> callback, int id) {
			return new WindowAction(callback, window);
		}
	}
}
