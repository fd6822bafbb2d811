/*
 * Opens the travel-tickets app from the start window and expects TransportTicketsListActivity with
 * "Summer concert" as its first data row. Tapping that ticket finishes the list, which leaves a
 * FindRootAction in its result intent. Executing that action on the menu activity must start
 * FullOrderActivity, whose docket extra carries the ordered item.
 */
package eu.pelravex.vas.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.order.FullOrderActivity;
import eu.pelravex.vas.windows.caller.FindRootAction;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
		// The cast fails the test at once if the app opens any other screen.
		TransportTicketsListActivity list = (TransportTicketsListActivity) StandIn.openApp(menu, "Travel tickets");
		View root = list.getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(root).contains("Summer concert"));
		ListView products = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		// Header rows come first in the adapter, so the header count is the position of the first
		// ticket; with one header, row 1 is read.
		int row = products.getHeaderViewsCount();
		// Building the row view straight from the adapter checks its text without depending on the
		// list having laid out its children.
		assertEquals("Summer concert", StandIn.texts(products.getAdapter().getView(row, null, products)).get(0));
		StandIn.tap(products, "Summer concert");
		StandIn.await(() -> list.isFinishing());

		// The list hands the order window to the root window, which opens it.
		FindRootAction action = shadowOf(list).getResultIntent().getParcelableExtra("ClearToRootCaller.FIND_ROOT_ACTION");
		action.execute(menu);
		Intent order = shadowOf(menu).getNextStartedActivity();
		assertEquals(FullOrderActivity.class.getName(), order.getComponent().getClassName());
		// Only this fragment of the docket's string form is matched, so other docket content may
		// vary.
		assertTrue(String.valueOf(order.getExtras().get("OrderWithDocketIntentManipulator.ORDER_DOCKET")).contains("<c>1</c><c><dic/></c><c>301</c>"));
	}
}
