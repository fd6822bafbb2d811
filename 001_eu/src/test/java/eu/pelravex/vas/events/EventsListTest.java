package eu.pelravex.vas.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.apps.launcher.EmbAppSplash;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
		StandIn.tapFeature(menu, "Concerts");
		StandIn.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
		Intent events = shadowOf(menu).getNextStartedActivity();
		// The app's context loads once per process: the first call goes through the app's splash.
		if (EmbAppSplash.class.getName().equals(events.getComponent().getClassName())) {
			EmbAppSplash splash = Robolectric.buildActivity(EmbAppSplash.class, events).setup().get();
			StandIn.await(() -> {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return shadowOf(splash).peekNextStartedActivity() != null;
			});
			events = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(ProductsWithEventsListActivity.class.getName(), events.getComponent().getClassName());
		ProductsWithEventsListActivity list = Robolectric.buildActivity(ProductsWithEventsListActivity.class, events).setup().get();
		StandIn.await(() -> ProductsListWindowTest.texts(list.getWindow().getDecorView(), new ArrayList<String>()).contains("Summer concert"));
		return list;
	}

	@Test
	public void categoryOfEventsAppListsEventsWithDetails() {
		ProductsWithEventsListActivity list = concerts();
		View root = list.getWindow().getDecorView();
		ListView products = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		int row = products.getHeaderViewsCount();
		List<String> concert = ProductsListWindowTest.texts(products.getAdapter().getView(row, null, products), new ArrayList<String>());
		assertTrue(concert.toString(), concert.containsAll(Arrays.asList("Summer concert", "25.00 EUR / pcs", "Book")));
		StandIn.tap(products, "Summer concert");
		View detailsRoot = ((ProductWithEventsDetailsActivity) StandIn.next(list)).getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(detailsRoot, new ArrayList<String>()).contains("An evening concert in the park."));
		assertTrue(ProductsListWindowTest.texts(detailsRoot, new ArrayList<String>()).containsAll(Arrays.asList("Summer concert", "An evening concert in the park.")));
	}
}
