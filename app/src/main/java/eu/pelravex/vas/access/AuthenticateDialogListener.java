/*
 * Handles the unexpected-error dialog that AuthenticateAction shows after the third failed
 * attempt.
 */
package eu.pelravex.vas.access;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class AuthenticateDialogListener extends DialogEventAdapter {

	final AuthenticateAction action;

	AuthenticateDialogListener(AuthenticateAction action, boolean autoDisconnect) {
		super(autoDisconnect);
		this.action = action;
	}

	@Override
	public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment dialog) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// Resetting attempts first gives the next run two retries again before the dialog
			// returns.
			action.state.attempts = 0;
			action.onSuccess(null);
		}
	}

	@Override
	public void onUnknownEvent(DialogEvent event, DialogFragment dialog) {
		// Any unrecognised event, such as a dismissal, cancels the whole authentication.
		action.onCancel();
	}
}
