package eu.pelravex.vas.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.ProductDetailsExtra;
import eu.pelravex.vas.product.details.ProductDetailsWithCartActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Buy and "+" on the details window (PRODUCT_DETAILS_WITH_CART) go to the server together in one
 * UpdateCart once the batch delay has passed; the cart summary in the action bar follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(true, true);

	/** Opens the details window with its cart summary for a product, once its name shows. */
	public static View details(long productId, String name) {
		Intent intent = new Intent();
		new ProductDetailsExtra(new ProductWithTypeRepresentation(productId, 1)).handleIntent(intent);
		View root = Robolectric.buildActivity(ProductDetailsWithCartActivity.class, intent).setup().get().getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains(name));
		return root;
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
		View root = details(202, "Croissant");
		long before = updates();
		StandIn.click(root, "Buy");
		root.findViewById(R.id.increment).performClick();
		assertTrue(ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("2 pcs"));

		assertEquals("2.40", summary(root, "2.40"));
		assertEquals(1, updates() - before);
	}
}
