/*
 * Creates the page fragments for Schedule, passing each page only its index and the schedule's
 * view id, from which the page finds its days. The count is fixed here: 7 days at 3 per page give
 * ceil(2.33) = 3 pages.
 */
package eu.pelravex.vas.deliverytime.schedule;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class SchedulePagerAdapter<E extends ScheduleEntry> extends FragmentStatePagerAdapter {
	private Schedule<E> schedule;

	private int pageCount;

	SchedulePagerAdapter(Schedule<E> schedule, List<ScheduleDay<E>> days) {
		super(schedule.getFragmentManager());
		this.schedule = schedule;
		pageCount = (int) Math.ceil(days.size() / (double) schedule.getDaysOnPage());
	}

	private SchedulePage<E> createPage(int position) {
		return SchedulePage.newInstance(position, schedule.getId());
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int position) {
		return createPage(position);
	}
}
