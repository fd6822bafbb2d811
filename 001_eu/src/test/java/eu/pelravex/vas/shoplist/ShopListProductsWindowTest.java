package eu.pelravex.vas.shoplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.cache.ParcelableCache2;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.order.FullOrderActivity;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.ProductDetailsExtra;
import eu.pelravex.vas.product.details.SimpleProductDetailsActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.shoplist.model.CreateShopListQuery;
import eu.pelravex.vas.shoplist.model.CreateShopListRequest;
import eu.pelravex.vas.shoplist.model.ShopList;
import eu.pelravex.vas.shoplist.model.ShopListApi;
import eu.pelravex.vas.shoplist.model.ShopListProductsQuery;
import eu.pelravex.vas.shoplist.model.ShopListsQuery;
import eu.pelravex.vas.system.VasContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServers;

/** A shop list's products: pushed to the cart (the repeat dialog's Buy opens a new order), one removed in selection mode; a product added from its details screen. */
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

	@Test
	public void productRemovedInSelectionModeLeavesTheList() {
		ShopListApi api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(ShopListApi.class);
		new CreateShopListQuery(new CreateShopListRequest(Arrays.asList(101L, 102L), "Weekend")).execute(api);
		long id = new ShopListsQuery().execute(api).getResult().getShopLists().get(0).getId();
		ShopListProductsActivity list = Robolectric.buildActivity(ShopListProductsActivity.class, new Intent()
				.putExtra("ShopListProductsActivity.SELECTED_LIST", new ShopListsQuery().execute(api).getResult().getShopLists().get(0))).setup().get();
		StandIn.await(() -> shown(list).contains("Green apple") && shown(list).contains("Red apple"));
		ListView rows = StandIn.find(list.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
		String first = ProductsListWindowTest.texts(rows.getAdapter().getView(0, null, rows), new ArrayList<String>()).contains("Red apple") ? "Red apple" : "Green apple";
		String other = first.equals("Red apple") ? "Green apple" : "Red apple";

		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(0, null, rows), 0, 0);
		StandIn.click(list.getWindow().getDecorView(), "Delete");
		Fragment products = list.getSupportFragmentManager().findFragmentByTag("ShopListsActivity.shop_lists_fragment");
		String tag = "RemoveListElementSelectionModeHandler.DeleteDialog";
		StandIn.await(() -> products.getChildFragmentManager().findFragmentByTag(tag) != null);
		List<Button> buttons = StandIn.find(((DialogFragment) products.getChildFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView(),
				Button.class, new ArrayList<Button>());
		buttons.get(buttons.size() - 1).performClick();
		StandIn.await(() -> !shown(list).contains(first));

		assertTrue(shown(list).toString(), shown(list).contains(other));
		List<ShopList.Product> left = new ShopListProductsQuery(id).execute(api).getResult().getProducts();
		assertEquals(1, left.size());
		assertEquals(other, left.get(0).getName());
	}

	@Test
	public void productDetailsAddTheProductToAChosenList() {
		ShopListApi api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(ShopListApi.class);
		new CreateShopListQuery(new CreateShopListRequest(Collections.<Long>emptyList(), "Weekend")).execute(api);
		VasContext.getInstance().getAppContext().get(null).getSettings().put("shop_lists_enabled", "1"); // server settings of the app
		VasContext.getInstance().getAppContext().get(null).getSettings().put("online", "1");
		long id = new ShopListsQuery().execute(api).getResult().getShopLists().get(0).getId();
		Intent intent = new Intent();
		new ProductDetailsExtra(new ProductWithTypeRepresentation(102, 1)).handleIntent(intent);
		SimpleProductDetailsActivity details = Robolectric.buildActivity(SimpleProductDetailsActivity.class, intent).setup().get();
		StandIn.await(() -> shown(details).contains("Green apple"));
		MenuBuilder menu = new MenuBuilder(details);
		StandIn.await(() -> {
			menu.clear();
			details.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
			return menu.size() > 0 && menu.getItem(0).getSubMenu().size() > 1; // lists loaded: Weekend, New shop list
		});
		assertEquals("Add to shop list", menu.getItem(0).getTitle());

		assertEquals("Weekend", menu.getItem(0).getSubMenu().getItem(0).getTitle());
		((MenuItemImpl) menu.getItem(0).getSubMenu().getItem(0)).invoke();
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Products added to the shop list", ShadowToast.getTextOfLatestToast());
		assertEquals("Green apple", new ShopListProductsQuery(id).execute(api).getResult().getProducts().get(0).getName());
	}
}
