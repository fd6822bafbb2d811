package eu.pelravex.vas.product.details;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PRODUCT_DETAILS window shows the product's name, price, description, properties and the description tab. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(true, true);

	@Test
	public void detailsShowNamePriceAndProperties() {
		Intent intent = new Intent();
		new ProductDetailsExtra(new ProductWithTypeRepresentation(102, 1)).handleIntent(intent);
		View root = Robolectric.buildActivity(SimpleProductDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Green apple"));

		List<String> shown = ProductsListWindowTest.texts(root, new ArrayList<String>());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Green apple", "2.10 / kg", "Sour green apples.", "Description")));
		assertTrue(shown.toString(), shown.contains("Origin: Italy\nColour: Green\n"));
	}
}
