/*
 * Opens the start window's Products list and, through AddToCartTest.details, the Green apple
 * details under Fruit and Apples. It then checks the details window's type and its shown texts.
 */
package eu.pelravex.vas.product.details;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cart.AddToCartTest;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start window's Products tile (the server's SHOW_CATEGORY, its ids as text) opens the products
 * list; a product tapped there opens PRODUCT_DETAILS with its name, price, description, properties
 * and the description tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void detailsShowNamePriceAndProperties() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tap(menu.getWindow().getDecorView(), "Products");
		// The categories are tapped in the order given before the product is opened.
		Activity details = AddToCartTest.details(StandIn.next(menu), "Green apple", "Fruit", "Apples");
		assertTrue(details instanceof SimpleProductDetailsActivity);

		List<String> shown = StandIn.texts(details.getWindow().getDecorView());
		// Here the price shows per kg, with no currency.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Green apple", "2.10 / kg", "Sour green apples.", "Description")));
		// The properties are one text, with a newline after each line.
		assertTrue(shown.toString(), shown.contains("Origin: Italy\nColour: Green\n"));
	}
}
