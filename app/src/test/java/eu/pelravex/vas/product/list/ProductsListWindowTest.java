package eu.pelravex.vas.product.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.product.list.activities.ProductsListWithCartActivity;
import eu.pelravex.vas.ui.widget.ViewSwitcherWithFlipButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start window's Store feature opens the store app (OPEN_EMB_APP) past its splash: its products
 * list with the cart shows the catalogue's categories, and a tapped category its products with Buy;
 * back at its top leaves it, and a finger down on a Buy control keeps the list from taking the gesture.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsListWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/** Starts the app and opens the store app from its start window. */
	public static Activity store() {
		return store(StandIn.startWindow());
	}

	/** Taps the start window's Store feature and returns the store app's first window. */
	public static Activity store(StandAloneMenuActivity menu) {
		return StandIn.openApp(menu, "Store");
	}

	@Test
	public void storeListsTheCataloguesCategoriesThenACategorysProductsWithBuy() {
		Activity list = store();
		assertTrue(list instanceof ProductsListWithCartActivity);
		View root = list.getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(root).contains("Products 3"));
		List<String> top = StandIn.texts(root);
		assertTrue(top.toString(), top.containsAll(Arrays.asList("Fruit", "Products 3", "Bakery", "Tickets")));

		StandIn.tap(root, "Bakery");
		StandIn.await(() -> StandIn.texts(root).contains("Croissant"));
		List<String> shown = StandIn.texts(root);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Croissant", "1.20 EUR / pcs", "In stock", "Buy", "Layer cake")));
		assertFalse(shown.toString(), shown.contains("Red apple"));
	}

	@Test
	public void backAtTheStoresTopLeavesIt() {
		Activity list = store();
		StandIn.await(() -> StandIn.texts(list.getWindow().getDecorView()).contains("Products 3"));
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}

	@Test
	public void aFingerDownOnTheBuyControlKeepsTheListFromTakingTheGesture() {
		View root = store().getWindow().getDecorView();
		StandIn.tap(root, "Bakery");
		StandIn.await(() -> StandIn.texts(root).contains("Croissant"));
		ListView list = StandIn.find(root, ListView.class, new ArrayList<ListView>()).get(0);
		View buy = StandIn.find(list, ViewSwitcherWithFlipButton.class, new ArrayList<ViewSwitcherWithFlipButton>()).get(0);
		int[] at = new int[2], from = new int[2];
		buy.getLocationInWindow(at);
		list.getLocationInWindow(from);
		// down on the control's right end, beside its Buy button
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] - from[0] + buy.getWidth() - 2, at[1] - from[1] + buy.getHeight() / 2, 0));
		assertTrue(shadowOf(list).getDisallowInterceptTouchEvent());
	}
}
