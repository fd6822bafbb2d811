/*
 * Hands dialog creation to a SelectableListContent that the subclass creates. The content is
 * attached to this fragment in onCreate, before onCreateDialog asks it for the dialog.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.app.Dialog;
import android.os.Bundle;

/**
 * Dialog fragment showing a selectable list provided by its content
 * 
 */
public abstract class SelectableDialogFragment extends BaseDialogFragment {

	private SelectableListContent content;

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Here touch-outside cancel follows isCancelable. This replaces the
		// shouldCancelOnTouchOutside value the base call applied just before.
		getDialog().setCanceledOnTouchOutside(isCancelable());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		content = createContent();
		content.attachHost(this);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return content.createDialog();
	}

	protected abstract SelectableListContent createContent();

	protected SelectableListContent getContent() {
		return content;
	}
}
