package eu.pelravex.vas.shoplist;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.shoplist.model.CreateShopListQuery;
import eu.pelravex.vas.shoplist.model.CreateShopListRequest;
import eu.pelravex.vas.shoplist.model.ShopListApi;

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

/** The SHOP_LISTS window loads the user's lists into its list. */
@RunWith(RobolectricTestRunner.class)
public class ShopListsWindowTest {
	private StandInServers servers;

	@Before
	public void start() throws Exception {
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
}
