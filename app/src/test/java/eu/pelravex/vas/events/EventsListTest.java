/*
 * Opens the events app from the start window. It checks that the list shows an event row with its
 * price and a booking label, and that tapping the event opens its details. concerts is
 * package-visible so that the trailer player test can reach the same list.
 */
package eu.pelravex.vas.events;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A category of the events app (type 4; the start window's "Concerts" feature) opens EVENTS_LIST
 * in place of the products list; a listed event opens EVENT_DETAILS.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsListTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * Taps the start window's "Concerts" feature and returns the events list it opens, with its rows
	 * shown.
	 */
	static ProductsWithEventsListActivity concerts() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		// A window of another type than the events list would fail this cast.
		ProductsWithEventsListActivity list = (ProductsWithEventsListActivity) StandIn.openApp(menu, "Concerts");
		// Rows may arrive later, so the helper waits for the event's title before returning.
		StandIn.await(() -> StandIn.texts(list.getWindow().getDecorView()).contains("Summer concert"));
		return list;
	}

	@Test
	public void categoryOfEventsAppListsEventsWithDetails() {
		ProductsWithEventsListActivity list = concerts();
		View root = list.getWindow().getDecorView();
		ListView products = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		// The first event row comes after the header views, so its adapter position equals the
		// header count.
		int row = products.getHeaderViewsCount();
		// The row is built through the adapter with no recycled view, so it need not be visible on
		// screen.
		List<String> concert = StandIn.texts(products.getAdapter().getView(row, null, products));
		assertTrue(concert.toString(), concert.containsAll(Arrays.asList("Summer concert", "25.00 EUR / pcs", "Book")));
		StandIn.tap(products, "Summer concert");
		View detailsRoot = ((ProductWithEventsDetailsActivity) StandIn.next(list)).getWindow().getDecorView();
		// The details window fills in its description later, so the check waits for it first.
		StandIn.await(() -> StandIn.texts(detailsRoot).contains("An evening concert in the park."));
		assertTrue(StandIn.texts(detailsRoot).containsAll(Arrays.asList("Summer concert", "An evening concert in the park.")));
	}
}
