/*
 * Callback for the reset-password deliverable. Success shows a short toast; an error is routed to
 * onDone, which does nothing, so this class shows no message on failure.
 */
package eu.pelravex.vas.access;

import android.widget.Toast;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.AppResourceIds;

class ResetPasswordListener implements Callback {

	final BaseAuthDialogFragment fragment;

	ResetPasswordListener(BaseAuthDialogFragment fragment) {
		this.fragment = fragment;
	}

	public void onDone(Void failure) {
	}

	@Override
	public void accept(Object result) {
		Toast.makeText(fragment.getContext(), AppResourceIds.StringIds.reset_password_success, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Object failure) {
		this.onDone((Void) failure);
	}
}
