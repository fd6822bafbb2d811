/*
 * Walks from the store's Shop lists through the New shop list dialog to the quick search window,
 * then submits two queries on its search view. A query with two hits leaves the window open with
 * both listed. A query with one hit adds that product to the new list and finishes the window,
 * which the test confirms against the server through ShopListApi. The search's result is then
 * handed back to the naming window by hand, which must finish and open the list's products once.
 */
package eu.pelravex.vas.product.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.widget.SearchView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.shoplist.ShopListProductsActivity;
import eu.pelravex.vas.shoplist.model.ShopListApi;
import eu.pelravex.vas.shoplist.model.ShopListProductsQuery;
import eu.pelravex.vas.shoplist.model.ShopListsQuery;
import eu.pelravex.vas.shoplist.search.SearchAndAddToShopListActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The quick search (SEARCH_AND_ADD_TO_SHOP_LIST), from the store's shop lists: a new list to be
 * filled by searching opens it; several hits for a typed word are listed, a single hit goes
 * straight to the list, and the new list's products open once the search closes.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * Static because quickSearch, a static helper, sets it; the test reads it afterwards to
	 * deliver the search's result, so quickSearch must run first in each test.
	 */
	private static FragmentActivity create;

	/** The store's Shop lists, then its New shop list named "Quick" and filled by search: the quick search window. */
	private static Activity quickSearch() {
		Activity store = ProductsListWindowTest.store();
		StandIn.tap(store.getWindow().getDecorView(), "Shop lists");
		Activity lists = StandIn.next(store);
		NarrowProductsListTest.menuItem(lists, "New shop list").click();
		create = (FragmentActivity) StandIn.next(lists);
		View dialog = StandIn.dialog(create, "ShopListOperationHandler.ADD_TO_NEW_LIST_DIALOG");
		StandIn.find(dialog, EditText.class, new ArrayList<EditText>()).get(0).setText("Quick");
		StandIn.click(dialog, "Search products by name"); // rather than scanning, which the store also allows
		StandIn.click(dialog, "Done");
		// The naming window may start other windows before the search; the loop drops each one
		// until the quick search window comes.
		Activity next;
		do {
			next = StandIn.next(create);
		} while (!(next instanceof SearchAndAddToShopListActivity));
		return next;
	}

	@Test
	public void severalHitsAreListedOneIsAddedToTheShopList() {
		Activity search = quickSearch();
		RoboMenu menu = new RoboMenu(search);
		// Builds the options menu into a RoboMenu so the search view in its first item's action
		// view can be reached without an action bar.
		search.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		SearchView query = StandIn.find(menu.getItem(0).getActionView(), SearchView.class, new ArrayList<SearchView>()).get(0);

		// Passing true submits the query, as pressing search on the keyboard would.
		query.setQuery("juice", true);
		ListView results = StandIn.find(search.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
		// The adapter may still be null when the wait starts, hence the null check before counting
		// the two hits.
		StandIn.await(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2);
		assertTrue(StandIn.texts(results).containsAll(Arrays.asList("Apple juice", "Orange juice")));
		assertFalse(search.isFinishing());

		// A single hit takes the other path: it is added at once and the window finishes, with no
		// list shown.
		query.setQuery("lemonade", true);
		StandIn.await(search::isFinishing);
		assertEquals("Product added to the shop list", ShadowToast.getTextOfLatestToast());
		ShopListApi api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(ShopListApi.class);
		// The new list is the only one on the server here, so it is read at index 0.
		long shopList = new ShopListsQuery().execute(api).getResult().getShopLists().get(0).getId();
		assertEquals("Lemonade", new ShopListProductsQuery(shopList).execute(api).getResult().getProducts().get(0).getName());

		// the search closes: the naming window opens the new list's products once and closes
		shadowOf(create).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		assertTrue(create.isFinishing());
		Activity list = StandIn.next(create);
		assertTrue(list instanceof ShopListProductsActivity);
		// Nothing else is queued after the products window, so the list was opened exactly once.
		assertNull(shadowOf(create).peekNextStartedActivity());
		StandIn.await(() -> StandIn.texts(list.getWindow().getDecorView()).contains("Lemonade"));
		// The list's window shows the name "Quick" in capitals.
		assertTrue(StandIn.texts(list.getWindow().getDecorView()).contains("QUICK"));
	}
}
