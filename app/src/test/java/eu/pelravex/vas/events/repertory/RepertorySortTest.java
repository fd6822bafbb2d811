/*
 * Opens the repertory from the start window and checks its day lists before and after switching
 * the sort mode through the Sort dialog. Each day is a ListView found under the window in tree
 * order, and row texts are read by building rows through the adapter. sortByHour finds the dialog
 * in the child fragment manager of the fragment tagged
 * RepertoryActivity.REPERTORY_TABS_FRAGMENT_TAG. The details test expects the details fragment
 * inside the same activity.
 */
package eu.pelravex.vas.events.repertory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The repertory (the start window's "Events" feature) shows its day tabs once the days arrive;
 * sorting by hour lists each showing of the first day on its own row, in the order of their start
 * times, where by title the entry held all its times. A title tapped opens the event's details.
 */
@RunWith(RobolectricTestRunner.class)
public class RepertorySortTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * Builds the row at that position with no recycled view, so its texts can be read even when it
	 * is off screen.
	 */
	private static List<String> row(ListView day, int position) {
		return StandIn.texts(day.getAdapter().getView(position, null, day));
	}

	/**
	 * Day lists are the ListViews currently under root. A ViewPager holds only the pages it has
	 * created so far, so this count can grow.
	 */
	private static List<ListView> days(View root) {
		return StandIn.find(root, ListView.class, new ArrayList<ListView>());
	}

	/** Taps the start window's Events feature and returns the repertory it opens. */
	private static RepertoryActivity repertory() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tapFeature(menu, "Events");
		return (RepertoryActivity) StandIn.next(menu);
	}

	/** Taps "Sort" and then "By hour" in its dialog. */
	private static void sortByHour(RepertoryActivity activity) {
		RepertoryFragment repertory = (RepertoryFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("RepertoryActivity.REPERTORY_TABS_FRAGMENT_TAG");
		StandIn.tap(activity.getWindow().getDecorView(), "Sort");
		// The dialog belongs to the repertory fragment, so it is looked up in that fragment's
		// child manager, and its option is tapped only once the dialog exists.
		StandIn.await(() -> repertory.getChildFragmentManager().findFragmentByTag("sort_modes_dialog") != null);
		StandIn.tap(((DialogFragment) repertory.getChildFragmentManager().findFragmentByTag("sort_modes_dialog")).getDialog()
				.getWindow().getDecorView(), "By hour");
	}

	@Test
	public void sortByHourListsEachShowingInTimeOrder() {
		RepertoryActivity activity = repertory();
		View root = activity.getWindow().getDecorView();
		StandIn.await(() -> days(root).size() > 0 && days(root).get(0).getCount() > 0);
		ListView day = days(root).get(0);
		assertTrue(day.isShown());
		// Sorted by title, the first day has one row that holds all three start times.
		assertEquals(1, day.getCount());
		assertTrue(row(day, 0).toString(), row(day, 0).containsAll(List.of("Summer concert", "5:30 PM", "7:00 PM", "9:00 PM")));

		sortByHour(activity);
		// Sorting by hour turns that one row into three, one per start time.
		StandIn.await(() -> day.getCount() == 3);
		assertEquals(3, day.getCount());
		for (int i = 0; i < 3; i++) {
			// Row i must contain the i-th of 5:30 PM, 7:00 PM and 9:00 PM, so the rows follow
			// start order.
			assertTrue(row(day, i).toString(), row(day, i).contains(List.of("5:30 PM", "7:00 PM", "9:00 PM").get(i)));
		}
	}

	@Test
	public void titleOpensTheEventsDetails() {
		RepertoryActivity activity = repertory();
		View root = activity.getWindow().getDecorView();
		StandIn.tap(root, "Summer concert");
		StandIn.await(() -> StandIn.texts(root).contains("An evening concert in the park."));
		// The details open as a fragment inside the repertory activity, not in a new window.
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("BaseProductDetailsFragment$FRAGMENT_TAG").isVisible());
	}

	/** Sorting by hour leaves passed showings out: a day with only a passed one shows the empty text. */
	@Test
	public void dayOfPassedShowingsIsEmptyByHour() {
		RepertoryActivity activity = repertory();
		View root = activity.getWindow().getDecorView();
		// The pager must report three days before the third one can be turned to.
		StandIn.await(() -> StandIn.find(root, ViewPager.class, new ArrayList<ViewPager>()).size() > 0
				&& StandIn.find(root, ViewPager.class, new ArrayList<ViewPager>()).get(0).getAdapter().getCount() == 3);
		// Turning to index 2 makes the pager create that page, so the third day list exists
		// afterwards.
		StandIn.find(root, ViewPager.class, new ArrayList<ViewPager>()).get(0).setCurrentItem(2);
		StandIn.await(() -> days(root).size() == 3 && days(root).get(2).getCount() == 1);
		ListView lastDay = days(root).get(2);
		assertTrue(row(lastDay, 0).toString(), row(lastDay, 0).contains("Summer concert"));

		sortByHour(activity);
		// After the sort, the third day's count falls from 1 to 0.
		StandIn.await(() -> lastDay.getCount() == 0);
		assertEquals(0, lastDay.getCount());
		// The empty view lies outside the ListView, so the search climbs parents until a view
		// finds android.R.id.empty among itself or its descendants.
		View page = lastDay;
		while (page.findViewById(android.R.id.empty) == null) {
			page = (View) page.getParent();
		}
		TextView empty = (TextView) page.findViewById(android.R.id.empty);
		assertTrue(empty.isShown());
		assertEquals("No events on this day", empty.getText().toString());
	}
}
