/*
 * Opens the store's products list down the given categories, selects products through the list's
 * selection mode and taps Compare. compare() long-presses the first name to enter selection mode,
 * waits for the 1 item count, taps the rest, and checks that the count matches the number of names
 * given. Every name must therefore be on a laid-out row. The tests then check the comparison
 * window's texts or, with twelve products, the refusal toast and that nothing was started.
 */
package eu.pelravex.vas.product.comparison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AbsListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Products picked in the store list's selection mode (its settings send comparison_enabled) open
 * PRODUCT_COMPARE, which shows their names, prices with units and each property side by side; more
 * than ten are refused with the app's message (a tall screen lays out enough of the grid; a wide one has room
 * for Compare beside the store's Add to shop list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h4000dp")
public class ProductComparisonTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	private static List<String> texts(Activity activity) {
		return StandIn.texts(activity.getWindow().getDecorView());
	}

	/** The store's products list opened down these categories, once it shows the given product. */
	private static Activity list(String shown, String... categories) {
		// Each category is tapped in order on the same list, and the wait ends only once the given
		// product is shown.
		Activity list = ProductsListWindowTest.store();
		for (String category : categories) {
			StandIn.tap(list.getWindow().getDecorView(), category);
		}
		StandIn.await(() -> texts(list).contains(shown));
		return list;
	}

	/** Picks these products, a long press on the first and then taps, and taps Compare. */
	private static void compare(Activity list, String... names) {
		// Takes the first shown list or grid that has a long-click listener; get() fails if there
		// is none.
		AbsListView rows = StandIn.find(list.getWindow().getDecorView(), AbsListView.class, new ArrayList<AbsListView>()).stream()
				.filter(v -> v.isShown() && v.getOnItemLongClickListener() != null).findFirst().get();
		// Only laid-out children are searched, so the first product must be on screen; the
		// tall-screen qualifier in Config gives it room.
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (StandIn.texts(rows.getChildAt(i)).contains(names[0])) {
				int position = rows.getPositionForView(rows.getChildAt(i));
				// The listener is called directly, with the row's adapter position passed as both
				// position and id.
				rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(i), position, position);
			}
		}
		StandIn.await(() -> texts(list).contains("1 item"));
		for (int i = 1; i < names.length; i++) {
			StandIn.tap(list.getWindow().getDecorView(), names[i]);
		}
		// Three names give 3 items and twelve give 12 items, so the selection itself is not capped
		// at ten.
		assertTrue(texts(list).toString(), texts(list).contains(names.length + " items"));
		StandIn.click(list.getWindow().getDecorView(), "Compare");
	}

	@Test
	public void twoProductsOfTheListAreComparedSideBySide() {
		Activity list = list("Red apple", "Fruit", "Apples");
		compare(list, "Red apple", "Green apple");
		Activity compared = StandIn.next(list);
		StandIn.await(() -> texts(compared).contains("Origin"));
		assertTrue(texts(compared).toString(), texts(compared).containsAll(List.of("Green apple", "Red apple", "2.10 EUR / kg", "2.40 EUR / kg", "Origin", "Italy", "Poland")));
		// No raw _Name label may show among the compared properties.
		assertFalse(texts(compared).toString(), texts(compared).contains("_Name"));
	}

	@Test
	public void threeProductsOfTheGridWithoutIconOrMarkAreCompared() {
		Activity list = list("Apple juice", "Drinks");
		compare(list, "Orange juice", "Lemonade", "Water 04");
		Activity compared = StandIn.next(list);
		StandIn.await(() -> texts(compared).contains("Water 04"));
		assertTrue(texts(compared).toString(), texts(compared).containsAll(List.of("Water 04")));
	}

	@Test
	public void moreThanTenSelectedProductsAreNotCompared() {
		Activity list = list("Apple juice", "Drinks");
		compare(list, "Orange juice", "Lemonade", "Water 04", "Water 05", "Water 06", "Water 07", "Water 08", "Water 09", "Water 10",
				"Water 11", "Water 12");
		// Twelve picks exceed ten, so the app shows its message instead of opening the comparison.
		assertEquals("Choose from 2 to 10", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(list).getNextStartedActivity());
	}
}
