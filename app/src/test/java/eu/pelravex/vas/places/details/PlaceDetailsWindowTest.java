/*
 * Opens the Shops list and checks the detail windows of two places. For the centre shop it checks
 * the details text, then selects the description tab and reads what its WebView was given, then
 * the products tab. For the station shop it checks that the products tab lists only that place's
 * products. Tabs are selected by tag on the TabHost, and description() returns the WebView only
 * once content has been loaded into it.
 */
package eu.pelravex.vas.places.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TabHost;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The places list (the start window's "Shops" tile) shows the server's places; a tapped place opens
 * its PLACE_DETAILS window, with a tab per section of the place's type: details with properties, the
 * description page and the place's own products.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailsWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void listedPlaceShowsItsSectionTabs() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tap(menu.getWindow().getDecorView(), "Shops");
		Activity places = StandIn.next(menu);
		// The list has loaded once the station shop shows, and only then is the centre shop
		// tapped.
		StandIn.await(() -> StandIn.texts(places.getWindow().getDecorView()).contains("Corner Shop Station"));
		StandIn.tap(places.getWindow().getDecorView(), "Corner Shop Centre");
		View root = StandIn.next(places).getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(root).contains("Average rating : 4.6"));
		List<String> shown = StandIn.texts(root);
		// The properties are one text, with a newline after each line.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Details", "Products", "About the shop", "Address: 1 Market Square\nHours: 8-20\n")));

		// The user's tap on a tab selects it in the window's tab host (tags are the section names;
		// Robolectric's tab host keeps the indicators outside its tab widget, so they take no tap here).
		TabHost tabs = (TabHost) root.findViewById(android.R.id.tabhost);
		tabs.setCurrentTabByTag("About the shop");
		// Selecting the tab also moves the ViewPager: About the shop is its third page, index 2.
		assertEquals(2, StandIn.find(root, ViewPager.class, new ArrayList<ViewPager>()).get(0).getCurrentItem());
		StandIn.await(() -> description(root) != null);
		// The content is compared as the data passed to loadDataWithBaseURL, as recorded by
		// Robolectric's shadow.
		assertEquals("Our shop in the town centre, open every day.", shadowOf(description(root)).getLastLoadDataWithBaseURL().data);
		assertTrue(description(root).isShown());

		tabs.setCurrentTabByTag("Products");
		StandIn.await(() -> StandIn.texts(root).contains("Banana"));
		assertTrue(StandIn.texts(root).contains("Banana"));

		// The other shop's Products tab lists its own products: its Fruit has no Banana, and the
		// counts of Fruit and Apples count its one apple.
		StandIn.tap(places.getWindow().getDecorView(), "Corner Shop Station");
		// The station shop is tapped on the same places list, which is still open beneath the
		// first details window.
		View station = StandIn.next(places).getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(station).contains("Average rating : 4.1"));
		((TabHost) station.findViewById(android.R.id.tabhost)).setCurrentTabByTag("Products");
		StandIn.await(() -> StandIn.texts(station).contains("Apples"));
		assertFalse(StandIn.texts(station).contains("Banana"));
		// Fruit (1) and Products 1 count the station shop's one product.
		assertTrue(StandIn.texts(station).toString(), StandIn.texts(station).containsAll(Arrays.asList("Fruit (1)", "Apples", "Products 1")));
	}

	private static WebView description(View root) {
		List<WebView> views = StandIn.find(root, WebView.class, new ArrayList<WebView>());
		// Returns null both while no WebView exists and while it has no loaded data, so the wait
		// above repeats in either case.
		return views.isEmpty() || shadowOf(views.get(0)).getLastLoadDataWithBaseURL() == null ? null : views.get(0);
	}
}
