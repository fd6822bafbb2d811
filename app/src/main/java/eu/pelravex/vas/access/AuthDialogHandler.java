/*
 * Maps the ways an auth dialog can end (a button click, a typed result event or an unknown event)
 * to one onAuthStatus call with SUCCESS or FAILURE. Subclasses implement only onAuthStatus.
 */
package eu.pelravex.vas.access;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.EventType;
import eu.pelravex.vas.ui.dialog.select.TypedCallback;

/**
 * Base class for the listeners listening on the auth dialog result
 */
public abstract class AuthDialogHandler extends TypedCallback<AuthDialogHandler.AuthStatusEvent> {

    @Override
    public void onButtonClicked(ButtonClickEvent buttonEvent, int buttonId, DialogFragment dialog) {
	// Only the positive button counts as success; negative, neutral or any other button id yields
	// FAILURE.
	onAuthStatus(buttonId == DialogInterface.BUTTON_POSITIVE ? AuthActionStatus.SUCCESS : AuthActionStatus.FAILURE);
    }

    public abstract void onAuthStatus(AuthActionStatus status);

    @Override
    protected void onResult(AuthStatusEvent result, DialogFragment dialog) {
	// Typed results, such as those AuthResultListener dispatches, pass their status through
	// unchanged.
	onAuthStatus(result.getStatus());
    }

    @Override
    public void onUnknownEvent(DialogEvent event, DialogFragment dialog) {
	// An unrecognised event is reported as FAILURE, so the listener still gets an answer.
	onAuthStatus(AuthActionStatus.FAILURE);
    }

    /**
     * CUSTOM dialog event that carries an auth status; this is the typed result that onResult
     * receives.
     */
    public static class AuthStatusEvent extends DialogEvent {
	private AuthActionStatus status;

	public AuthStatusEvent(AuthActionStatus status) {
	    super(EventType.CUSTOM);
	    this.status = status;
	}

	public AuthActionStatus getStatus() {
	    return status;
	}

    }
}
