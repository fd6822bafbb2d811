/*
 * Pages a list of schedule days across a ViewPager, daysOnPage days per page, and holds the single
 * selected entry shared by all its pages. setDaysOnPage and setFragmentManager must be called
 * before setDaysList, because setDaysList builds the adapter, which reads both. Pages read their
 * days through getDaysForPage and report tile clicks through selectEvent, which stores the
 * selection, notifies the listener and moves the highlight.
 */
package eu.pelravex.vas.deliverytime.schedule;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Schedule<E extends ScheduleEntry> extends ViewPager {

	private int daysOnPage;

	private List<ScheduleDay<E>> days;

	private OnSelectionListener<E> selectionListener;

	private View selectedView;

	private Selection<E> selectedEvent;

	private FragmentManager fragmentManager;

	public Schedule(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void selectView(View view) {
		if (selectedView != null && !view.equals(selectedView)) {
			selectedView.setSelected(false);
		}
		selectedView = view;
		selectedView.setSelected(true);
	}

	/**
	 * Does nothing when the pager is disabled or the entry is unavailable. The listener fires only
	 * when the clicked view differs from the highlighted one, so clicking the current tile again
	 * changes nothing.
	 */
	void selectEvent(View view, Selection<E> selection) {
		if (isEnabled() && selection.getEntry().isAvailable()) {
			selectedEvent = selection;
			if (!view.equals(selectedView)) {
				selectionListener.onSelectionChanged(selection);
			}
			selectView(view);
		}

	}

	public boolean hasPrevious(int position) {
		return position > 0;
	}

	public boolean hasNext(int position) {
		return position < getAdapter().getCount() - 1;
	}

	public List<ScheduleDay<E>> getDaysForPage(int position) {
		List<ScheduleDay<E>> res = new ArrayList<ScheduleDay<E>>();
		// Page p covers indexes p*daysOnPage up to the end of the list; e.g. with 7 days and 3 per
		// page, page 2 gives only index 6.
		int last = Math.min((position + 1) * daysOnPage, days.size());
		int firstIter = position * daysOnPage;
		for (int i = firstIter; i < last; ++i) {
			res.add(days.get(i));
		}
		return res;
	}

	public int getDaysOnPage() {
		return daysOnPage;
	}

	public Selection<E> getSelectedEvent() {
		return selectedEvent;
	}

	public FragmentManager getFragmentManager() {
		return fragmentManager;
	}

	public void setDaysList(List<ScheduleDay<E>> days) {
		this.days = days;
		setAdapter(new SchedulePagerAdapter<E>(this, this.days));
	}

	public void setDaysOnPage(int daysOnPage) {
		this.daysOnPage = daysOnPage;
	}

	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public void setOnSelectionListener(OnSelectionListener<E> selectionListener) {
		this.selectionListener = selectionListener;
	}

	public void setSelectedEvent(Selection<E> selectedEvent) {
		this.selectedEvent = selectedEvent;
	}

	public interface OnSelectionListener<E extends ScheduleEntry> {
		void onSelectionChanged(Selection<E> selection);
	}
}
