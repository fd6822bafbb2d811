package eu.pelravex.vas.product.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.product.list.activities.ProductsListWithCartActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start window's Store feature opens the store app (OPEN_EMB_APP) past its splash: its products
 * list with the cart shows the catalogue's categories, and a tapped category its products with Buy.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsListWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	public static List<String> texts(View root, List<String> texts) {
		for (TextView view : StandIn.find(root, TextView.class, new ArrayList<TextView>())) {
			texts.add(view.getText().toString());
		}
		return texts;
	}

	/** Starts the app and opens the store app from its start window. */
	public static Activity store() {
		return store(StandIn.startWindow());
	}

	/** Taps the start window's Store feature and returns the store app's first window once its splash has gone. */
	public static Activity store(StandAloneMenuActivity menu) {
		StandIn.tapFeature(menu, "Store");
		Activity splash = StandIn.next(menu);
		// The splash stays at least 700 ms once its image shows: let the main looper's clock run.
		StandIn.await(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return splash.isFinishing();
		});
		return StandIn.next(splash);
	}

	@Test
	public void storeListsTheCataloguesCategoriesThenACategorysProductsWithBuy() {
		Activity list = store();
		assertTrue(list instanceof ProductsListWithCartActivity);
		View root = list.getWindow().getDecorView();
		StandIn.await(() -> texts(root, new ArrayList<String>()).contains("Products 3"));
		List<String> top = texts(root, new ArrayList<String>());
		assertTrue(top.toString(), top.containsAll(Arrays.asList("Fruit", "Products 3", "Bakery", "Tickets")));

		StandIn.tap(root, "Bakery");
		StandIn.await(() -> texts(root, new ArrayList<String>()).contains("Croissant"));
		List<String> shown = texts(root, new ArrayList<String>());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Croissant", "1.20 EUR / pcs", "In stock", "Buy", "Layer cake")));
		assertFalse(shown.toString(), shown.contains("Red apple"));
	}
}
