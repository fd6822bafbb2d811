package eu.pelravex.vas.shoplist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.cache.ParcelableCache2;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.order.FullOrderActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.shoplist.model.CreateShopListQuery;
import eu.pelravex.vas.shoplist.model.CreateShopListRequest;
import eu.pelravex.vas.shoplist.model.ShopListApi;
import eu.pelravex.vas.shoplist.model.ShopListsQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/** A shop list's products pushed to the cart: the repeat dialog's Buy takes them to a new order, opened from the root window. */
@RunWith(RobolectricTestRunner.class)
public class ShopListProductsWindowTest {
	private StandInServers servers;
	private BaseActivity root;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
		Intent first = StandIn.startApp();
		StandIn.signIn();
		root = Robolectric.buildActivity(Class.forName(first.getComponent().getClassName()).asSubclass(BaseActivity.class), first).setup().get();
	}

	@After
	public void stop() {
		servers.stop();
		ParcelableCache2.getInstance().removeAllDataFromCache(); // the app's answers cache outlives this test's server
	}

	private static List<String> shown(BaseActivity screen) {
		return ProductsListWindowTest.texts(screen.getWindow().getDecorView(), new ArrayList<String>());
	}

	@Test
	public void listsProductsArePushedToANewOrder() {
		ShopListApi api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(ShopListApi.class);
		new CreateShopListQuery(new CreateShopListRequest(Collections.singletonList(102L), "Weekend")).execute(api);
		Intent open = new Intent(root, ShopListProductsActivity.class)
				.putExtra("ShopListProductsActivity.SELECTED_LIST", new ShopListsQuery().execute(api).getResult().getShopLists().get(0));
		root.startForResult(open, 1);
		ShopListProductsActivity list = Robolectric.buildActivity(ShopListProductsActivity.class, shadowOf(root).getNextStartedActivity())
				.setup().get();
		StandIn.await(() -> shown(list).contains("Green apple"));

		list.findViewById(IdRes.push_to_cart_button).performClick();
		Fragment products = list.getSupportFragmentManager().findFragmentByTag("ShopListsActivity.shop_lists_fragment");
		StandIn.await(() -> products.getChildFragmentManager().findFragmentByTag("OrderRepeater.order_repeat_dialog") != null);
		View repeat = ((DialogFragment) products.getChildFragmentManager().findFragmentByTag("OrderRepeater.order_repeat_dialog"))
				.getDialog().getWindow().getDecorView();
		StandIn.click(repeat, "Buy");
		StandIn.await(list::isFinishing);
		shadowOf(root).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		FullOrderActivity order = Robolectric.buildActivity(FullOrderActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
		StandIn.await(() -> shown(order).contains("Green apple"));

		assertTrue(shown(order).toString(), shown(order).contains("Green apple"));
	}
}
