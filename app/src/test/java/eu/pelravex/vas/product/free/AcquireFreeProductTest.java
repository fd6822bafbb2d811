/*
 * Counts the user's orders through the app's own OrdersListService, taps Download on the free
 * drink in the Products tile's Drinks, and waits until the count grows. The new order is read at
 * the old count's index, so this relies on new orders being added at the end of the list. The test
 * then follows the products window's order history into that order's details.
 */
package eu.pelravex.vas.product.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.order.history.list.model.OrdersListContent;
import eu.pelravex.vas.order.history.list.model.OrdersListQuery;
import eu.pelravex.vas.order.history.list.model.OrdersListRequest;
import eu.pelravex.vas.order.history.list.model.OrdersListResult;
import eu.pelravex.vas.order.history.list.model.OrdersListService;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A product sold as ACQUIRE_FREE shows a download button in the Products tile's Drinks; tapping it acquires the product (AcquireFreeProduct). */
@RunWith(RobolectricTestRunner.class)
public class AcquireFreeProductTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	private static List<OrdersListContent.Order> orders() {
		OrdersListService api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(OrdersListService.class);
		// execute returns the answer directly, and it is cast to OrdersListResult before its
		// orders are read.
		return ((OrdersListResult) new OrdersListQuery(new OrdersListRequest(Calendar.getInstance(), PageSpec.NONE), null).execute(api)).getResult().getOrders();
	}

	@Test
	public void downloadButtonAcquiresTheFreeProduct() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		// Taken before the download, so that growth in the count marks the new order.
		int before = orders().size();
		StandIn.tap(menu.getWindow().getDecorView(), "Products");
		Activity products = StandIn.next(menu);
		View list = products.getWindow().getDecorView();
		StandIn.tap(list, "Drinks");
		StandIn.await(() -> StandIn.texts(list).contains("Download"));

		StandIn.click(list, "Download");
		// The order list is fetched again on each try until it has grown.
		StandIn.await(() -> orders().size() > before);
		// With two orders before, the new one is at index 2.
		OrdersListContent.Order acquired = orders().get(before);
		assertEquals("Lemonade", acquired.getProducts());
		assertEquals("Submitted", acquired.getStatus());

		// the products window's order history opens its details: the number and, on the Status tab, its step
		StandIn.tap(list, "Order history");
		Activity history = StandIn.next(products);
		StandIn.tap(history.getWindow().getDecorView(), "Lemonade");
		View details = StandIn.next(history).getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(details).contains("Lemonade"));
		// The details show the order's id behind the R/ prefix.
		assertTrue(StandIn.texts(details).toString(), StandIn.texts(details).contains("Order no. R/" + acquired.getId()));
		assertEquals(StandIn.texts(details).toString(), 2, Collections.frequency(StandIn.texts(details), "Submitted")); // heading and Status tab
	}
}
