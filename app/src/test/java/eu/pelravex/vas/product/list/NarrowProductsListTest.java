/*
 * Tests the store's Drinks grid: paging, tabs, sort, the filter form, location and search, each
 * narrowing what the grid's adapter holds. start() opens the category before every test and waits
 * for its first product. names() reads products straight from the adapter, so the checks do not
 * depend on which rows are laid out. Menu items come from menuItem(), which builds the options
 * menu as the platform does, and dialogs come from dialog(), which searches nested fragment
 * managers. The steps of the narrowing test build on each other, so each expected list assumes the
 * steps before it.
 */
package eu.pelravex.vas.product.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;

import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.filters.FiltersActivity;
import eu.pelravex.vas.product.list.model.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLocationManager;

import com.actionbarsherlock.widget.SearchView;

/** The store's Drinks category: a grid with a banner, 20 products a page, narrowed by tabs, sort, search, place and the filter form. */
@RunWith(RobolectricTestRunner.class)
public class NarrowProductsListTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	/**
	 * The store activity opened by start() for each test.
	 */
	private FragmentActivity list;

	@Before
	public void start() {
		list = (FragmentActivity) ProductsListWindowTest.store();
		StandIn.tap(list.getWindow().getDecorView(), "Drinks");
		StandIn.await(() -> names().contains("Apple juice"));
	}

	private GridView grid() {
		return StandIn.find(list.getWindow().getDecorView(), GridView.class, new ArrayList<GridView>()).get(0);
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		Adapter adapter = grid().getAdapter();
		// A null adapter gives an empty list instead of an exception, so waits on names() may run
		// before the grid has data.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Items that are not Product are skipped, so the counts are of products only.
			if (adapter.getItem(i) instanceof Product) {
				names.add(((Product) adapter.getItem(i)).getName());
			}
		}
		return names;
	}

	/** Builds the options menu as the platform does and finds the item with this title. */
	public static RoboMenuItem menuItem(Activity list, String title) {
		RoboMenu menu = new RoboMenu(list);
		// The menu is created and then prepared, as the platform does, so items set in either step
		// are present.
		list.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		list.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		for (int i = 0; i < menu.size(); i++) {
			if (title.contentEquals(menu.getItem(i).getTitle())) {
				return (RoboMenuItem) menu.getItem(i);
			}
		}
		// No item with that title fails the test at once.
		throw new AssertionError("no menu item " + title);
	}

	/** The shown dialog with this tag, looked up in every fragment's own manager. */
	private static View dialog(FragmentManager manager, String tag) {
		Fragment found = manager.findFragmentByTag(tag);
		// A dialog fragment counts only once its Dialog exists; until then the search continues
		// and may end with null.
		if (found instanceof DialogFragment && ((DialogFragment) found).getDialog() != null) {
			return ((DialogFragment) found).getDialog().getWindow().getDecorView();
		}
		// Both a null fragment list and null entries in it are guarded, and the search goes depth
		// first through child managers.
		for (Fragment child : manager.getFragments() == null ? new ArrayList<Fragment>() : manager.getFragments()) {
			View view = child == null ? null : dialog(child.getChildFragmentManager(), tag);
			if (view != null) {
				return view;
			}
		}
		return null;
	}

	@Test
	public void drinksShowAsAGridWithBannerTwentyAtATime() {
		assertTrue(grid().isShown());
		WebView banner = StandIn.find(list.getWindow().getDecorView(), WebView.class, new ArrayList<WebView>()).get(0);
		assertTrue(shadowOf(banner).getLastLoadDataWithBaseURL().data.contains("Cold drinks all summer"));
		// One page holds 20 products, so Water 21 is not loaded yet.
		assertEquals(20, names().size());
		assertFalse(names().contains("Water 21"));

		// Asking for the last item's view makes the list load its next page, which adds Water 21
		// as the 21st product.
		grid().getAdapter().getView(grid().getAdapter().getCount() - 1, null, grid());
		StandIn.await(() -> names().contains("Water 21"));
		assertEquals(21, names().size());
	}

	@Test
	public void tabsSortFilterFormPlaceAndSearchNarrowTheList() {
		TabHost tabs = StandIn.find(list.getWindow().getDecorView(), TabHost.class, new ArrayList<TabHost>()).get(0);
		// The tab tagged 2 narrows the grid to two products.
		tabs.setCurrentTabByTag("2");
		StandIn.await(() -> names().size() == 2);
		assertEquals(Arrays.asList("Apple juice", "Lemonade"), names());

		menuItem(list, "Sort").click();
		StandIn.await(() -> dialog(list.getSupportFragmentManager(), "SortModeRetriever.sort_mode_dialog") != null);
		ListView modes = StandIn.find(dialog(list.getSupportFragmentManager(), "SortModeRetriever.sort_mode_dialog"), ListView.class, new ArrayList<ListView>()).get(0);
		// The second sort mode, at position 1, puts Lemonade first.
		modes.performItemClick(modes.getChildAt(1), 1, 1);
		StandIn.await(() -> names().indexOf("Lemonade") == 0);
		assertEquals(Arrays.asList("Lemonade", "Apple juice"), names());

		menuItem(list, "Filters").click();
		// The filter form is built from the intent the Filters item started.
		FiltersActivity form = Robolectric.buildActivity(FiltersActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		StandIn.await(() -> !StandIn.find(form.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>()).isEmpty());
		EditText price = StandIn.find(form.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>()).get(0);
		price.setText("45");
		StandIn.click(form.getWindow().getDecorView(), "Confirm");
		assertFalse(form.isFinishing());
		// 45 is above the maximum of 30.0, so the form stays open and shows the error on the
		// field.
		assertEquals("The value must be at most 30.0", String.valueOf(price.getError()));
		price.setText("1.6");
		StandIn.click(form.getWindow().getDecorView(), "Confirm");
		// Robolectric does not deliver activity results itself. The form's code and intent are
		// handed to the list against the intent it started for a result.
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		StandIn.await(() -> names().size() == 1);
		assertEquals(Arrays.asList("Lemonade"), names());

		ShadowLocationManager locations = shadowOf((LocationManager) list.getSystemService(Context.LOCATION_SERVICE));
		// The network provider is enabled before Find around, and the location is simulated after
		// the click so that it reaches the request the click made.
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		menuItem(list, "Find around").click();
		Location krakow = new Location(LocationManager.NETWORK_PROVIDER);
		krakow.setLatitude(50.061);
		krakow.setLongitude(19.937);
		locations.simulateLocation(krakow);
		// Once the location arrives, Apple juice alone is listed.
		StandIn.await(() -> names().indexOf("Apple juice") == 0);
		assertEquals(Arrays.asList("Apple juice"), names());

		// setQuery with submit true runs the search as if it had been sent from the keyboard.
		StandIn.find(menuItem(list, "Search").getActionView(), SearchView.class, new ArrayList<SearchView>()).get(0).setQuery("lemon", true);
		StandIn.await(() -> names().indexOf("Lemonade") == 0);
		assertEquals(Arrays.asList("Lemonade"), names());
	}

	@Test
	public void searchWithoutHitsSaysProductNotFoundAndBackClearsIt() {
		StandIn.find(menuItem(list, "Search").getActionView(), SearchView.class, new ArrayList<SearchView>()).get(0).setQuery("xyz", true);
		StandIn.await(() -> StandIn.texts(list.getWindow().getDecorView()).contains("Product not found"));
		assertEquals(0, names().size());

		// The first back is the category drawer's (DrawerNavigator.consumeBack closes it), the second clears the search.
		list.onBackPressed();
		list.onBackPressed();
		// With the search cleared, the first page of 20 is back and the window stays open.
		StandIn.await(() -> names().size() == 20);
		assertEquals(20, names().size());
		assertFalse(list.isFinishing());
	}

	/** With no speech recognizer on the device, the search offers no voice input. */
	@Test
	public void searchOffersNoMicWithoutASpeechRecognizer() {
		// The voice input button is GONE because the test device has no speech recognizer.
		assertEquals(View.GONE, menuItem(list, "Search").getActionView().findViewById(R.id.voice_input_button).getVisibility());
	}
}
