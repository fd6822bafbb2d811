package eu.pelravex.vas.product.free;

import static org.junit.Assert.assertEquals;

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
		return ((OrdersListResult) new OrdersListQuery(new OrdersListRequest(Calendar.getInstance(), PageSpec.NONE), null).execute(api)).getResult().getOrders();
	}

	@Test
	public void downloadButtonAcquiresTheFreeProduct() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		int before = orders().size();
		StandIn.tap(menu.getWindow().getDecorView(), "Products");
		View list = StandIn.next(menu).getWindow().getDecorView();
		StandIn.tap(list, "Drinks");
		StandIn.await(() -> StandIn.texts(list).contains("Download"));

		StandIn.click(list, "Download");
		StandIn.await(() -> orders().size() > before);
		OrdersListContent.Order acquired = orders().get(before);
		assertEquals("Lemonade", acquired.getProducts());
		assertEquals("Submitted", acquired.getStatus());
	}
}
