/*
 * Retained fragment base that survives configuration changes. When it is recreated from saved
 * state, the subclass reads that state and then registered listeners are told. onCreate turns on
 * instance retention, calls onRestoreState only for a non-null bundle, and then marks the fragment
 * restored.
 */
package eu.pelravex.vas.fragments;

import android.os.Bundle;
import android.util.Log;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment retAIN state handling
 *
 */
public abstract class RetainFragment extends SherlockFragment {

	public interface RetainFragmentListener {

		void onRestored(RetainFragment restoredFragment);
	}

	private List<RetainFragmentListener> listeners = new ArrayList<RetainFragment.RetainFragmentListener>();
	private boolean restored = false;

	/**
	 * Subclass state is restored before the listeners run, so they see the restored values.
	 */
	private void notifyRestored(Bundle savedInstanceState) {
		onRestoreState(savedInstanceState);

		for (RetainFragmentListener listener : listeners)
			listener.onRestored(this);
	}

	protected abstract void onRestoreState(Bundle savedInstanceState);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRetainInstance(true);

		if (savedInstanceState != null) {
			Log.w(
					"AbsRetainFragment"
					, "onCreate : re-creating retain Fragment { " + this + " } from savedState"
			);
			notifyRestored(savedInstanceState);
		}

		restored = true;
	}

}
