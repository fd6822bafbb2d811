package eu.pelravex.vas.product.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Window;
import android.widget.ListView;

import com.actionbarsherlock.widget.SearchView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.shoplist.model.CreateShopListQuery;
import eu.pelravex.vas.shoplist.model.CreateShopListRequest;
import eu.pelravex.vas.shoplist.model.ShopListApi;
import eu.pelravex.vas.shoplist.model.ShopListProductsQuery;
import eu.pelravex.vas.shoplist.model.ShopListsQuery;
import eu.pelravex.vas.shoplist.search.SearchAndAddToShopListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** The quick search (SEARCH_AND_ADD_TO_SHOP_LIST): several hits are listed, a single hit goes straight to the shop list. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(true, true);

	@Test
	public void severalHitsAreListedOneIsAddedToTheShopList() {
		ShopListApi api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(ShopListApi.class);
		new CreateShopListQuery(new CreateShopListRequest(Collections.<Long>emptyList(), "Quick")).execute(api);
		long shopList = new ShopListsQuery().execute(api).getResult().getShopLists().get(0).getId();
		Intent intent = new Intent();
		SearchAndAddToShopListActivity.createShopListIdExtra(shopList).handleIntent(intent);
		SearchAndAddToShopListActivity search = Robolectric.buildActivity(SearchAndAddToShopListActivity.class, intent).setup().get();
		RoboMenu menu = new RoboMenu(search);
		search.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		SearchView query = StandIn.find(menu.getItem(0).getActionView(), SearchView.class, new ArrayList<SearchView>()).get(0);

		query.setQuery("juice", true);
		ListView results = StandIn.find(search.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
		StandIn.await(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2);
		assertTrue(ProductsListWindowTest.texts(results, new ArrayList<String>()).containsAll(Arrays.asList("Apple juice", "Orange juice")));
		assertFalse(search.isFinishing());

		query.setQuery("lemonade", true);
		StandIn.await(search::isFinishing);
		assertEquals("Product added to the shop list", ShadowToast.getTextOfLatestToast());
		assertEquals("Lemonade", new ShopListProductsQuery(shopList).execute(api).getResult().getProducts().get(0).getName());
	}
}
