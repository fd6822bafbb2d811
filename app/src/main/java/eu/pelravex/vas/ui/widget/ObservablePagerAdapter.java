/*
 * Fragment pager adapter that also tells each registered listener whenever notifyDataSetChanged
 * runs, after the pager itself has been notified.
 */
package eu.pelravex.vas.ui.widget;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.HashSet;
import java.util.Set;

public abstract class ObservablePagerAdapter extends FragmentStatePagerAdapter {
	public ObservablePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public static interface DataSetChangeListener {
		void onDataSetChanged();
	}

	/**
	 * Because this is a set, adding the same listener twice notifies it only once, and the order
	 * of calls is not defined.
	 */
	private Set<DataSetChangeListener> listeners = new HashSet<ObservablePagerAdapter.DataSetChangeListener>();

	public void addListener(DataSetChangeListener listener) {
		listeners.add(listener);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		for (DataSetChangeListener l : listeners) {
			l.onDataSetChanged();
		}
	}
}
