package eu.pelravex.vas.product.free;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryIntentManipulator;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.order.history.list.model.OrdersListContent;
import eu.pelravex.vas.order.history.list.model.OrdersListQuery;
import eu.pelravex.vas.order.history.list.model.OrdersListRequest;
import eu.pelravex.vas.order.history.list.model.OrdersListResult;
import eu.pelravex.vas.order.history.list.model.OrdersListService;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.product.list.activities.DefaultProductsListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A product sold as ACQUIRE_FREE shows a download button; tapping it acquires the product (AcquireFreeProduct). */
@RunWith(RobolectricTestRunner.class)
public class AcquireFreeProductTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(true, true);

	private static List<OrdersListContent.Order> orders() {
		OrdersListService api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(OrdersListService.class);
		return ((OrdersListResult) new OrdersListQuery(new OrdersListRequest(Calendar.getInstance(), PageSpec.NONE), null).execute(api)).getResult().getOrders();
	}

	@Test
	public void downloadButtonAcquiresTheFreeProduct() {
		int before = orders().size();
		Intent intent = new Intent();
		new CategoryIntentManipulator(new Category(5L, "Drinks", null)).handleIntent(intent);
		View list = Robolectric.buildActivity(DefaultProductsListActivity.class, intent).setup().get().getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(list, new ArrayList<String>()).contains("Download"));

		StandIn.click(list, "Download");
		StandIn.await(() -> orders().size() > before);
		OrdersListContent.Order acquired = orders().get(before);
		assertEquals("Lemonade", acquired.getProducts());
		assertEquals("SUBMITTED", acquired.getStatus());
	}
}
