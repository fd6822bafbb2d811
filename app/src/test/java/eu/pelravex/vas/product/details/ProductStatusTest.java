/*
 * Opens the same Green apple details twice, once from the start window's Products list and once
 * from the store app's list. It checks that In stock is shown only the second time.
 */
package eu.pelravex.vas.product.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cart.AddToCartTest;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Product status shows on details only in an app whose settings (EmbAppSettings show_statuses) ask
 * for it: the store app's, not the start window's own Products.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductStatusTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	private static boolean statusShown(Activity list) {
		// Walks Fruit and Apples to Green apple in whichever list it is given.
		Activity details = AddToCartTest.details(list, "Green apple", "Fruit", "Apples");
		return StandIn.texts(details.getWindow().getDecorView()).contains("In stock");
	}

	@Test
	public void statusShowsOnlyWhereTheAppsSettingsAskForIt() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tap(menu.getWindow().getDecorView(), "Products");
		// In the start window's own Products list, the status stays hidden.
		assertFalse(statusShown(StandIn.next(menu)));
		assertTrue(statusShown(ProductsListWindowTest.store(menu)));
	}
}
