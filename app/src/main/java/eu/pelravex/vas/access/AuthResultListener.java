/*
 * Closes the auth dialog and dispatches an AuthStatusEvent, SUCCESS on accept and FAILURE on
 * error. An AuthDialogHandler on the receiving side turns that event into its onAuthStatus call.
 */
package eu.pelravex.vas.access;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

public class AuthResultListener<T> implements Callback {

	private BaseDialogFragment dialog;

	public AuthResultListener(BaseDialogFragment dialog) {
		this.dialog = dialog;
	}

	public void notifyFailure(Void failure) {
		dialog.dismissAndDispatch(new AuthDialogHandler.AuthStatusEvent(AuthActionStatus.FAILURE));
	}

	@Override
	public void accept(Object result) {
		dialog.dismissAndDispatch(new AuthDialogHandler.AuthStatusEvent(AuthActionStatus.SUCCESS));
	}

	@Override
	public void onError(Object failure) {
		this.notifyFailure((Void) failure);
	}

}
