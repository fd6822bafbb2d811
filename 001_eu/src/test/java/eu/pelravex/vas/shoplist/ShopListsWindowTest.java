package eu.pelravex.vas.shoplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cache.ParcelableCache2;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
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

/** The SHOP_LISTS window loads the user's lists into its list; a list is renamed and deleted from its selection mode. */
@RunWith(RobolectricTestRunner.class)
public class ShopListsWindowTest {
	private StandInServers servers;

	@Before
	public void start() throws Exception {
		ParcelableCache2.getInstance().removeAllDataFromCache(); // answers cached by earlier tests' servers
		servers = StandIn.start();
		StandIn.startApp();
		StandIn.signIn();
	}

	@After
	public void stop() {
		servers.stop();
	}

	@Test
	public void listsScreenShowsACreatedList() {
		ShopListApi api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(ShopListApi.class);
		new CreateShopListQuery(new CreateShopListRequest(Collections.<Long>emptyList(), "Weekend")).execute(api);

		View root = Robolectric.buildActivity(ShopListsActivity.class).setup().get().getWindow().getDecorView();
		ListView list = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		StandIn.await(() -> list.getCount() > 0);
		List<String> row = ProductsListWindowTest.texts(list.getAdapter().getView(0, null, list), new ArrayList<String>());
		assertTrue(row.toString(), row.contains("Weekend"));
	}

	private static View dialog(Fragment host, String tag) {
		StandIn.await(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null);
		return ((DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
	}

	@Test
	public void listIsRenamedThenDeletedFromItsSelectionMode() {
		ShopListApi api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(ShopListApi.class);
		new CreateShopListQuery(new CreateShopListRequest(Collections.<Long>emptyList(), "Weekend")).execute(api);
		ShopListsActivity screen = Robolectric.buildActivity(ShopListsActivity.class).setup().get();
		View root = screen.getWindow().getDecorView();
		Fragment lists = screen.getSupportFragmentManager().findFragmentByTag("ShopListsActivity.shop_lists_fragment");
		ListView list = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Weekend"));

		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		StandIn.click(root, "Rename");
		View rename = dialog(lists, "ShopListsEditorSelectionHandler.RenameDialog");
		StandIn.find(rename, EditText.class, new ArrayList<EditText>()).get(0).setText("Party");
		StandIn.click(rename, "OK");
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Party"));
		assertEquals("Party", new ShopListsQuery().execute(api).getResult().getShopLists().get(0).getName());

		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		StandIn.click(root, "Delete");
		List<Button> buttons = StandIn.find(dialog(lists, "RemoveListElementSelectionModeHandler.DeleteDialog"), Button.class, new ArrayList<Button>());
		buttons.get(buttons.size() - 1).performClick();
		StandIn.await(() -> !ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Party"));
		assertTrue(new ShopListsQuery().execute(api).getResult().getShopLists().isEmpty());
	}
}
