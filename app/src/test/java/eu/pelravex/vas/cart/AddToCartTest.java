package eu.pelravex.vas.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.details.ProductDetailsWithCartActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Buy and "+" on a product's details in the store app (PRODUCT_DETAILS_WITH_CART) go to the server
 * together in one UpdateCart once the batch delay has passed; the cart summary in the action bar
 * follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/** Taps the categories down to the product in a products list and opens its details, once its name shows. */
	public static Activity details(Activity list, String name, String... categories) {
		for (String category : categories) {
			StandIn.tap(list.getWindow().getDecorView(), category);
		}
		StandIn.tap(list.getWindow().getDecorView(), name);
		Activity details = StandIn.next(list);
		StandIn.await(() -> StandIn.texts(details.getWindow().getDecorView()).contains(name));
		return details;
	}

	/** The total the action bar's cart summary shows, once it reads the given text. */
	public static String summary(View root, String awaited) {
		TextView total = (TextView) root.findViewById(AppResourceIds.IdRes.cart_summary_gross_price);
		StandIn.await(() -> awaited.contentEquals(total.getText()));
		return total.getText().toString();
	}

	private static long updates() {
		return ShadowLog.getLogsForTag("request").stream().filter(l -> l.msg.contains("<n>UpdateCart</n>")).count();
	}

	@Test
	public void buyAndIncreaseGoInOneUpdateAndTheSummaryFollows() {
		Activity details = details(ProductsListWindowTest.store(), "Croissant", "Bakery");
		assertTrue(details instanceof ProductDetailsWithCartActivity);
		View root = details.getWindow().getDecorView();
		long before = updates();
		StandIn.click(root, "Buy");
		root.findViewById(R.id.increment).performClick();
		assertTrue(StandIn.texts(root).contains("2 pcs"));

		assertEquals("2.40 EUR", summary(root, "2.40 EUR"));
		assertEquals(1, updates() - before);
	}

	@Test
	public void aProductTakenOutOfTheCartIsBoughtAgainAsNew() {
		View root = details(ProductsListWindowTest.store(), "Croissant", "Bakery").getWindow().getDecorView();
		StandIn.click(root, "Buy");
		summary(root, "1.20 EUR");
		root.findViewById(R.id.decrement).performClick();
		summary(root, "0.00 EUR");
		StandIn.click(root, "Buy");
		assertEquals("1.20 EUR", summary(root, "1.20 EUR"));
	}
}
