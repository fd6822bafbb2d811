/*
 * Drives the location screen, which is opened from the status bar of an app's first window. The
 * first test picks towns from the server's list, the second has a postcode refused and then
 * accepted, and the third checks that the Find around location request survives the screen being
 * stopped and restarted. choose() keeps the intent that started the screen, because each test
 * hands the screen's result back by hand with receiveResult. Only after that does the first
 * window's bar show the new choice.
 */
package eu.pelravex.vas.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;
import java.util.List;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuItemImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The location screen in the app's mode: the town (or postcode) form, the server's check, and the status bar showing the choice. */
@RunWith(RobolectricTestRunner.class)
public class LocationScreenTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(true, true);

	/** Taps the bar's value (the town or postcode shown) and returns the location screen it opens, with the intent that opened it. */
	private static LocationsActivity choose(Activity products, String shown, Intent[] opened) {
		StandIn.tap(products.getWindow().getDecorView(), shown);
		// Peeking leaves the started intent in the queue, so StandIn.next can still take it to
		// reach the new screen.
		StandIn.await(() -> shadowOf(products).peekNextStartedActivityForResult() != null);
		// Robolectric's receiveResult matches a result to its request by this exact intent, so
		// callers keep it to return the screen's result later.
		opened[0] = shadowOf(products).peekNextStartedActivityForResult().intent;
		return (LocationsActivity) StandIn.next(products);
	}

	@Test
	public void townChosenFromTheServersHintsShowsInTheStatusBarOverTheProductsAndIsChangedThere() {
		Activity products = ProductsListWindowTest.store(); // the store's settings ask for a town
		// "<Choose>" is the bar's value while no town is set yet, and it is the text choose() taps
		// first.
		StandIn.await(() -> StandIn.texts(products.getWindow().getDecorView()).contains("<Choose>"));
		assertTrue(StandIn.texts(products.getWindow().getDecorView()).contains("Location : "));
		Intent[] shown = new Intent[1];
		// Each pair holds the value the bar shows before the round and the town picked in it. The
		// second round starts from "Warsaw", so it also checks that the bar shows the last pick
		// and can still be tapped.
		for (String[] change : new String[][] { { "<Choose>", "Warsaw" }, { "Warsaw", "Katowice" } }) {
			LocationsActivity screen = choose(products, change[0], shown);
			ListView towns = StandIn.find(screen.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
			StandIn.await(() -> towns.getCount() == 3); // every town, the chosen one too
			StandIn.tap(towns, change[1]);
			// Picking a row alone does not finish the screen; the confirm button sends the choice.
			screen.findViewById(IdRes.confirm_location_selection_button).performClick();
			StandIn.await(screen::isFinishing);
			assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
			// Only the result code goes back, with null data. The wait below shows that the
			// products window updates its bar without any result intent.
			shadowOf(products).receiveResult(shown[0], shadowOf(screen).getResultCode(), null);
			// The wait also needs "Fruit", the catalogue's category, so the loop goes on only once
			// the products list is showing again.
			StandIn.await(() -> StandIn.texts(products.getWindow().getDecorView()).containsAll(List.of(change[1], "Fruit")));
		}
		// The bar's label is now "Town : " and no longer the "Location : " shown before a choice;
		// the message lists every text on failure.
		assertTrue(StandIn.texts(products.getWindow().getDecorView()).toString(),
				StandIn.texts(products.getWindow().getDecorView()).containsAll(List.of("Town : ", "Katowice", "Fruit")));
	}

	@Test
	public void postcodeOfNoAreaIsRefusedWithItsMessageAndAListedOneAccepted() {
		// the events app's settings ask for a postcode
		Activity concerts = StandIn.openApp(StandIn.startWindow(), "Concerts");
		Intent[] shown = new Intent[1];
		LocationsActivity screen = choose(concerts, "<Choose>", shown);
		EditText postcode = StandIn.find(screen.findViewById(IdRes.default_postcode_view), EditText.class, new ArrayList<EditText>()).get(0);
		// This postcode lies in no delivery area, so the confirm below must be turned down.
		postcode.setText("99-999");
		screen.findViewById(IdRes.confirm_location_selection_button).performClick();
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("We don't deliver to 99-999", ShadowToast.getTextOfLatestToast());
		// A refused postcode leaves the screen open, so the user can type another into the same
		// field.
		assertFalse(screen.isFinishing());

		postcode.setText("00-950");
		screen.findViewById(IdRes.confirm_location_selection_button).performClick();
		StandIn.await(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The screen's OK code goes back to the events window under the intent choose() kept.
		shadowOf(concerts).receiveResult(shown[0], shadowOf(screen).getResultCode(), null);
		StandIn.await(() -> StandIn.texts(concerts.getWindow().getDecorView()).contains("00-950"));
		// In this app the bar's label reads "Postcode : ", which matches the postcode form its
		// settings ask for.
		assertTrue(StandIn.texts(concerts.getWindow().getDecorView()).contains("Postcode : "));
	}

	@Test
	public void findAroundStillAsksForTheLocationAfterTheUserLeavesTheScreenAndComesBack() {
		Activity products = ProductsListWindowTest.store();
		StandIn.tap(products.getWindow().getDecorView(), "<Choose>");
		StandIn.await(() -> shadowOf(products).peekNextStartedActivityForResult() != null);
		// The test builds the screen itself from the started intent to get an ActivityController
		// for driving the lifecycle; getNext also takes the intent out of the queue.
		ActivityController<LocationsActivity> screen = Robolectric.buildActivity(LocationsActivity.class,
				shadowOf(products).getNextStartedActivityForResult().intent).setup();
		LocationManager locations = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
		// The provider must be on before Find around is invoked, or no update listener would be
		// registered.
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true); // the phone's location is on
		MenuBuilder menu = new MenuBuilder(screen.get());
		// The options menu is built by hand into a MenuBuilder so its first item can be checked
		// and invoked directly.
		screen.get().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals("Find around", menu.getItem(0).getTitle());
		((MenuItemImpl) menu.getItem(0)).invoke();
		// Exactly one listener, on the network provider, shows that the request started.
		assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());

		screen.pause().stop().saveInstanceState(new Bundle()).restart().resume();
		// Still exactly one after the lifecycle round: none would mean the request was dropped,
		// and two would mean it was registered again on resume.
		assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
	}
}
