package eu.pelravex.vas.events.repertory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.model.objects.AbsListInfo.SortMode;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The repertory shows its day tabs once the days arrive; sorting by hour lists each showing of the
 * first day on its own row, where by title the entry held both times.
 */
@RunWith(RobolectricTestRunner.class)
public class RepertorySortTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, true);

	private static List<String> row(ListView day, int position) {
		return ProductsListWindowTest.texts(day.getAdapter().getView(position, null, day), new ArrayList<String>());
	}

	@Test
	public void sortByHourListsEachShowing() {
		RepertoryActivity activity = Robolectric.buildActivity(RepertoryActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		RepertoryFragment repertory = (RepertoryFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("RepertoryActivity.REPERTORY_TABS_FRAGMENT_TAG");
		StandIn.await(() -> StandIn.find(root, ListView.class, new ArrayList<ListView>()).size() > 0
				&& StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0).getCount() > 0);
		ListView day = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		assertTrue(repertory.getViewHelper().getHolder().getContentContainer().isShown());
		assertEquals(1, day.getCount());
		assertTrue(row(day, 0).toString(), row(day, 0).containsAll(List.of("Summer concert", "7:00 PM", "9:00 PM")));

		StandIn.click(root, "Sort");
		StandIn.await(() -> repertory.getChildFragmentManager().findFragmentByTag("sort_modes_dialog") != null);
		View dialog = ((DialogFragment) repertory.getChildFragmentManager().findFragmentByTag("sort_modes_dialog")).getDialog()
				.getWindow().getDecorView();
		ListView modes = StandIn.find(dialog, ListView.class, new ArrayList<ListView>()).get(0);
		modes.performItemClick(modes.getChildAt(1), 1, 1);
		StandIn.await(() -> day.getCount() == 2);
		assertEquals(2, day.getCount());
		assertTrue(row(day, 1).toString(), row(day, 1).contains("9:00 PM") && !row(day, 1).contains("7:00 PM"));
	}

	/** Sorting by hour leaves passed showings out: a day with only a passed one shows the empty text. */
	@Test
	public void dayOfPassedShowingsIsEmptyByHour() {
		RepertoryActivity activity = Robolectric.buildActivity(RepertoryActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		RepertoryFragment repertory = (RepertoryFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("RepertoryActivity.REPERTORY_TABS_FRAGMENT_TAG");
		StandIn.await(() -> StandIn.find(root, ViewPager.class, new ArrayList<ViewPager>()).size() > 0
				&& StandIn.find(root, ViewPager.class, new ArrayList<ViewPager>()).get(0).getAdapter().getCount() == 3);
		StandIn.find(root, ViewPager.class, new ArrayList<ViewPager>()).get(0).setCurrentItem(2);
		StandIn.await(() -> StandIn.find(root, ListView.class, new ArrayList<ListView>()).size() == 3
				&& StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(2).getCount() == 1);
		ListView lastDay = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(2);
		assertTrue(row(lastDay, 0).toString(), row(lastDay, 0).contains("Summer concert"));

		repertory.applySortMode(new SortMode(1L, "By hour"));
		StandIn.await(() -> lastDay.getCount() == 0);
		assertEquals(0, lastDay.getCount());
		View page = lastDay;
		while (page.findViewById(android.R.id.empty) == null) {
			page = (View) page.getParent();
		}
		TextView empty = (TextView) page.findViewById(android.R.id.empty);
		assertTrue(empty.isShown());
		assertEquals("No events on this day", empty.getText().toString());
	}
}
