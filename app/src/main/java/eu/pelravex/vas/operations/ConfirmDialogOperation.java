/*
 * Builds a two-button confirmation dialog action. launch creates a DialogShowingAction from the
 * dialog manager, the tag as a string, a button listener around the callback, and a
 * DialogFragmentFactory. That factory reads this object's three text ids plus the message id
 * passed to launch. A positive click calls accept(null) on the callback, other clicks make no
 * call, and unknown dialog events call onError(null). The one-argument constructor uses the try
 * again, cancel and information strings.
 */
package eu.pelravex.vas.operations;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Operation;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.actions.DialogShowingAction;

/**
 * Shows a dialog with a title, a message and two buttons. The text ids of the buttons and the title
 * can be passed to the constructor.
 */
public class ConfirmDialogOperation implements OperationLauncher<Void, Void>
{
	/**
	 * Package-private so DialogFragmentFactory can read these ids for the positive button, the
	 * negative button and the title.
	 */
	int tryAgainTextId;
	int cancelTextId;
	int infoTextId;
	private DialogManager dialog;

	public ConfirmDialogOperation(DialogManager dialog)
	{
		this(dialog, StringIds.try_again, StringIds.cancel, StringIds.information);
	}

	public ConfirmDialogOperation(DialogManager dialog, int tryAgainTextId, int cancelTextId, int infoTextId)
	{
		this.dialog = dialog;
		this.tryAgainTextId = tryAgainTextId;
		this.cancelTextId = cancelTextId;
		this.infoTextId = infoTextId;
	}

	@Override
	public Operation launch(Callback<? super Void, ? super Void> callback, int message, int tag)
	{
		// The int tag is passed on as its decimal string form, for example 7 becomes "7".
		return new DialogShowingAction(dialog, String.valueOf(tag), new DialogButtonListener(callback), new DialogFragmentFactory(this, message));
	}

	private static class DialogButtonListener extends DialogEventAdapter
	{
		private final Callback<? super Void, ? super Void> listener;

		public DialogButtonListener(Callback<? super Void, ? super Void> listener)
		{
			super(true);
			this.listener = listener;
		}

		@Override
		public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment sender)
		{
			// Only the positive button notifies the callback; a negative click leaves the callback
			// without accept or onError.
			if (which == DialogInterface.BUTTON_POSITIVE)
			{
				listener.accept(null);
			}
		}

		@Override
		public void onUnknownEvent(DialogEvent event, DialogFragment sender)
		{
			// Any dialog event the adapter does not otherwise handle is reported as an error with
			// a null value.
			listener.onError(null);
		}
	}
}
