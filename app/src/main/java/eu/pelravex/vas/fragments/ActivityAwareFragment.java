/*
 * Fragment base that requires its host activity to be a BaseActivity and exposes it typed,
 * together with that activity's WindowCaller. onAttach throws IllegalArgumentException for any
 * other activity, so once the fragment is attached the casts in the getters hold.
 */
package eu.pelravex.vas.fragments;

import android.app.Activity;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import eu.pelravex.vas.windows.caller.WindowCaller;
import eu.pelravex.vas.base.components.BaseActivity;

public abstract class ActivityAwareFragment extends SherlockFragment {

	public BaseActivity getBaseActivity() {
		return (BaseActivity) super.getSherlockActivity();
	}

	protected WindowCaller getCaller() {
		return getBaseActivity().getWindowCaller();
	}

	@Override
	public SherlockFragmentActivity getSherlockActivity() {
		return getBaseActivity();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (!(activity instanceof BaseActivity))
			throw new IllegalArgumentException("Activity must derive from BaseActivity");
	}

}
