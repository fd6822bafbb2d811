/*
 * Fragment helper for dialog fragments. It does not create its own window starter but reuses the
 * one owned by the base activity's controller. It returns null instead of a lifecycle observer.
 */
package eu.pelravex.vas.ui.dialog.select;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.fragments.FragmentHost;
import eu.pelravex.vas.windows.launch.WindowIntentFactory;
import eu.pelravex.vas.windows.launch.WindowStarterImpl;

public class DialogPresenter extends FragmentHelper {

	public DialogPresenter(FragmentHost fragment, WindowIntentFactory windowIntentFactory, BaseActivity baseActivity) {
		super(fragment, windowIntentFactory, baseActivity);
	}

	@Override
	protected WindowStarterImpl createWindowsManager() {
		return getBaseActivity().getController().getWindowsManager();
	}

	@Override
	protected Consumer<? super LifecycleEvent> createLifecycleObserver() {
		return null;
	}

}
