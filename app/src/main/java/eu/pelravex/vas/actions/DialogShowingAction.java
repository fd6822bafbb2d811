/*
 * Shows a dialog built from a fragment factory through the dialog manager. The listener is
 * attached at construction under the same prefixed tag used for showing and checking the dialog.
 */
package eu.pelravex.vas.actions;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Operation;

/**
 * Operation showing configured dialog.
 */
public class DialogShowingAction implements Operation {

	private DialogManager manager;
	private eu.pelravex.android.dialog.DialogListener listener;
	private String tag;
    private eu.pelravex.vas.fragments.Factory<? extends DialogFragment> fragment;

	public DialogShowingAction(DialogManager manager, String tag, eu.pelravex.android.dialog.DialogListener listener,
			eu.pelravex.vas.fragments.Factory<? extends DialogFragment> source) {
		this.manager = manager;
		this.tag = tag;
		this.listener = listener;
		this.fragment = source;
		this.manager.attachListener(uniqueTag(), listener);
	}

	private String uniqueTag() {
		// Example: tag "terms" gives "DialogShowingActionterms"; construction, run and isCancelled
		// all use this form.
		return "DialogShowingAction" + tag;
	}

	@Override
	public void run() {
		// A fresh fragment is created from the factory on every run.
		manager.showDialogAsync(uniqueTag(), fragment.create(), listener);
	}

	@Override
	public boolean isCancelled() {
        // Reports cancelled while a dialog with this tag is added to the manager.
        return manager.isDialogAdded(uniqueTag());
	}

}
