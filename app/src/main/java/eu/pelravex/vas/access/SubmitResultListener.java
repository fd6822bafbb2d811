/*
 * Handles the server's answer to a submitted password form. A first status value of 0 counts as
 * success: the password may be saved, and the dialog then closes as SUCCESS.
 */
package eu.pelravex.vas.access;

import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

class SubmitResultListener extends AuthResultListener {

	final BaseAuthDialogFragment fragment;

	SubmitResultListener(BaseAuthDialogFragment fragment, BaseDialogFragment dialog) {
		super(dialog);
		this.fragment = fragment;
	}

	public void onSubmitResponse(SingleQueryResponse result) {
		// Any other status dispatches nothing here.
		if (result.getFirstStatusValue() == 0) {
			// isShown keeps the password from being saved when the subclass left the box hidden.
			if (fragment.savePasswordBox.isChecked() && fragment.savePasswordBox.isShown()) {
				InstallationCodeStore store = InstallationCodeStore.getInstance();
				store.setCredentialCode(fragment.form.findItemValue("Password").toString());
			}
			super.accept(result);
		}
	}

	@Override
	public void accept(Object result) {
		onSubmitResponse((SingleQueryResponse) result);
	}
}
