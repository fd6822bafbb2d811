package eu.pelravex.vas.transport;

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
import eu.pelravex.vas.order.FullOrderActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.windows.caller.FindRootAction;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A category of the transport-tickets app (type 1; the start window's "Travel tickets" feature)
 * opens TRANSPORT_TICKETS_LIST in place of the products list; tapping a ticket orders it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportTicketsListTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void categoryOfTicketsAppListsTicketsThatBuyOnTap() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tapFeature(menu, "Travel tickets");
		StandIn.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
		Intent tickets = shadowOf(menu).getNextStartedActivity();
		// The app's context loads once per process: the first call goes through the app's splash.
		if (EmbAppSplash.class.getName().equals(tickets.getComponent().getClassName())) {
			EmbAppSplash splash = Robolectric.buildActivity(EmbAppSplash.class, tickets).setup().get();
			StandIn.await(() -> {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return shadowOf(splash).peekNextStartedActivity() != null;
			});
			tickets = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(TransportTicketsListActivity.class.getName(), tickets.getComponent().getClassName());

		TransportTicketsListActivity list = Robolectric.buildActivity(TransportTicketsListActivity.class, tickets).setup().get();
		View root = list.getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Summer concert"));
		ListView products = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		int row = products.getHeaderViewsCount();
		assertEquals("Summer concert", ProductsListWindowTest.texts(products.getAdapter().getView(row, null, products), new ArrayList<String>()).get(0));
		StandIn.tap(products, "Summer concert");
		StandIn.await(() -> list.isFinishing());

		// The list hands the order window to the root window, which opens it.
		FindRootAction action = shadowOf(list).getResultIntent().getParcelableExtra("ClearToRootCaller.FIND_ROOT_ACTION");
		action.execute(menu);
		Intent order = shadowOf(menu).getNextStartedActivity();
		assertEquals(FullOrderActivity.class.getName(), order.getComponent().getClassName());
		assertTrue(String.valueOf(order.getExtras().get("OrderWithDocketIntentManipulator.ORDER_DOCKET")).contains("<c>1</c><c><dic/></c><c>301</c>"));
	}
}
