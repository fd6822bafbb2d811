package eu.pelravex.vas.fragments;

import java.util.concurrent.Executor;

import eu.pelravex.android.dialog.DialogManager;

/**
 * Variant of the fragment helper which uses the activity's dialog manager instead of a fragment-bound one
 *
 */
public class ActivityFragmentHelper extends FragmentHelper {
	public ActivityFragmentHelper(BaseFragment fragment) {
		super(fragment);
	}

	@Override
	protected DialogManager createDialog(Executor uiBoundExecutor) {
		// Dialogs go through the activity's dialog manager, so they are not tied to this fragment.
		return getBaseActivity().getDialogHost();
	}
}
