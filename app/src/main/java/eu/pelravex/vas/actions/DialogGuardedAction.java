/*
 * Base for actions that run with data and may show a dialog, reporting success or failure to a
 * callback. enqueue marks the data as set and calls execute; the dataSet flag stays true until
 * success or failure clears it, and it also serves as isCancelled and as the saved state.
 * Construction registers the action for state saving under its class name and attaches a dialog
 * listener under a tag built from that name, the same tag showDialog uses. A click on button -1
 * calls onConfirmed, and any unknown dialog event reports failure.
 */
package eu.pelravex.vas.actions;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

public abstract class DialogGuardedAction<P> extends CallbackAction implements Restorable {
	/**
	 * True from enqueue until handleSuccess or handleFailure clears it.
	 */
	private boolean dataSet;

	private DialogListener dialogCallback = new DialogCallback();

	private DialogManager dialogHost;

	protected DialogGuardedAction(Callback<? super Void, ? super Void> callback, DialogManager dialogHost, StateRegistry lifecycle) {
		super(callback);

		this.dialogHost = dialogHost;
		// Saved state is keyed by the concrete class name.
		lifecycle.register(getClass().getName(), this);
		// Attaches the callback under the dialog tag at construction, the same tag that showDialog
		// passes.
		dialogHost.attachListener(getDialogTag(), dialogCallback);
	}

	private String getDialogTag() {
		// A subclass named Foo uses the tag "Foo.DATA_NOT_SET_DIALOG", prefixed with its package.
		return getClass().getName() + ".DATA_NOT_SET_DIALOG";
	}

	@Override
	public void restore(Object state) {
		restoreState((QueuedSavedState) state);
	}

	public void restoreState(QueuedSavedState savedState) {
		// Pops the single value that saveState pushes; a null entry throws NullPointerException on
		// unboxing.
		dataSet = (Boolean) savedState.pop();
	}

	protected abstract void onConfirmed();

	protected void showDialog(BaseDialogFragment dialog) {
		dialogHost.showDialogAsync(getDialogTag(), dialog, dialogCallback);
	}

	/**
	 * The flag is set before execute, so isCancelled is already true while the action runs; the
	 * cast to P is unchecked.
	 */
	@Override
	public void enqueue(Object data) {
		dataSet = true;
		execute((P) data);
	}

	/**
	 * Clears the flag before the callback runs, so the action counts as idle again when the
	 * callback sees the outcome.
	 */
	protected void handleSuccess(Void result) {
		dataSet = false;
		super.onSuccess(result);
	}

	protected void handleFailure(Void result) {
		dataSet = false;
		super.onFailure(result);
	}

	@Override
	public void onSuccess(Object val) {
		handleSuccess((Void) val);
	}

	/**
	 * While data is set, OperationRegistry.dispatch treats this action as cancelled and does not
	 * enqueue it again.
	 */
	@Override
	public boolean isCancelled() {
		return dataSet;
	}

	@Override
	protected void onFailure(Object val) {
		handleFailure((Void) val);
	}

	public QueuedSavedState saveState() {
		QueuedSavedState toReturn = new QueuedSavedState();

		toReturn.push(dataSet);

		return toReturn;
	}

	protected abstract void execute(P data);

	@Override
	public Object save() {
		return saveState();
	}

	private class DialogCallback extends DialogEventAdapter {

		private DialogCallback() {
			super(true);
		}

		@Override
		public void onButtonClicked(ButtonClickEvent event, int clicked, DialogFragment dialog) {
			// Only button id -1 confirms; other buttons do nothing here.
			if (clicked == -1) {
				onConfirmed();
			}
		}

		@Override
		public void onUnknownEvent(DialogEvent event, DialogFragment dialog) {
			// Any dialog event other than a button click counts as failure.
			DialogGuardedAction.this.onFailure();
		}
	}

	/**
	 * Factory that holds the dialog manager and state registry for the operations it builds.
	 */
	public static abstract class DialogOperationFactory<P> implements ActionOperationFactory<P, Void, Void> {

		private DialogManager dialogHost;
		private StateRegistry lifecycle;

		public DialogOperationFactory(DialogManager dialogHost, StateRegistry lifecycle) {
			this.dialogHost = dialogHost;
			this.lifecycle = lifecycle;
		}

		@Override
		public CancellableOperation<? super P> createOperation(Callback<? super Void, ? super Void> callback, int requestCode) {
			// The request code is not passed on; subclasses receive the stored dialog manager and
			// registry instead.
			return createOperation(callback, dialogHost, lifecycle);
		}

		@SuppressWarnings("hiding")
		protected abstract CancellableOperation<? super P> createOperation(Callback<? super Void, ? super Void> callback, DialogManager dialogHost, StateRegistry lifecycle);
	}

}
