/*
 * On click, asks the dialog's authentication method for its reset-password deliverable and runs it
 * at once, reporting to the fragment's ResetPasswordListener.
 */
package eu.pelravex.vas.access;

import android.view.View;

import eu.pelravex.operations.Deliverable;

class ForgotPasswordClickListener implements View.OnClickListener {

	final BaseAuthDialogFragment fragment;

	ForgotPasswordClickListener(BaseAuthDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Deliverable resetPassword = fragment.authMethod.createOperation(fragment.getPresenter(), fragment.resetPasswordListener);
		resetPassword.run();
	}

}
