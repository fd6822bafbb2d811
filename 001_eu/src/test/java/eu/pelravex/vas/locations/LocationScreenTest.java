package eu.pelravex.vas.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.system.VasContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The location screen in the app's mode: the town (or postcode) form, the server's check, and the status bar showing the choice. */
@RunWith(RobolectricTestRunner.class)
public class LocationScreenTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(true, true);

	private static void setMode(String mode) {
		VasContext.getInstance().getAppContext().get(null).getSettings().put("location_type", mode);
	}

	@Test
	public void townChosenFromTheServersHintsShowsInTheStatusBarOverTheProducts() {
		Activity products = ProductsListWindowTest.store(); // the store's settings ask for a town
		StandIn.tap(products.getWindow().getDecorView(), "<Choose>");
		StandIn.await(() -> shadowOf(products).peekNextStartedActivityForResult() != null);
		Intent shown = shadowOf(products).peekNextStartedActivityForResult().intent;
		LocationsActivity screen = (LocationsActivity) StandIn.next(products);
		ListView towns = StandIn.find(screen.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
		StandIn.await(() -> towns.getCount() == 3);
		StandIn.tap(towns, "Warsaw");
		screen.findViewById(IdRes.confirm_location_selection_button).performClick();
		StandIn.await(screen::isFinishing);
		shadowOf(products).receiveResult(shown, shadowOf(screen).getResultCode(), null);
		StandIn.await(() -> StandIn.texts(products.getWindow().getDecorView()).containsAll(List.of("Warsaw", "Fruit")));

		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(StandIn.texts(products.getWindow().getDecorView()).toString(), StandIn.texts(products.getWindow().getDecorView()).containsAll(List.of("Warsaw", "Fruit")));
	}

	@Test
	public void postcodeOfNoAreaIsRefusedWithItsMessageAndAListedOneAccepted() {
		setMode("POSTCODE");
		LocationsActivity screen = Robolectric.buildActivity(LocationsActivity.class).setup().get();
		EditText postcode = StandIn.find(screen.findViewById(IdRes.default_postcode_view), EditText.class, new ArrayList<EditText>()).get(0);
		postcode.setText("99-999");
		screen.findViewById(IdRes.confirm_location_selection_button).performClick();
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("We don't deliver to 99-999", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		postcode.setText("00-950");
		screen.findViewById(IdRes.confirm_location_selection_button).performClick();
		StandIn.await(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}
}
