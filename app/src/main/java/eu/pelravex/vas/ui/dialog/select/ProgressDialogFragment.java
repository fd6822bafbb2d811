/*
 * Shows a cancelable, indeterminate spinner with the please_wait string. It uses the platform
 * ProgressDialog instead of the app's styled builders.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.ResourceUtils;

/**
 * Dialog fragment showing progress dialog
 * 
 */
public class ProgressDialogFragment extends BaseDialogFragment {

	@Override
	public boolean isCancelable() {
		// Overrides the base default of false, so the user can cancel the spinner.
		return true;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(ResourceUtils.getString(getActivity(), R.string.please_wait));
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		return dialog;
	}

}
