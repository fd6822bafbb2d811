/*
 * Fills the store app's cart through the product details windows, opens the cart window by tapping
 * the action bar total, then checks how its rows and total react to removing, buying and clearing.
 * fill always adds croissants first and one green apple second. cart stores the cart window's
 * decor view in root, which shown and row read, so cart must run before either of them. The tall
 * screen qualifier matters because row searches the list's laid-out children, not its adapter.
 */
package eu.pelravex.vas.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.order.FullOrderActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.system.VasContext;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The CART window, opened from the store app's cart summary, lists the entries put in through the
 * details window with their total; taking an entry down to zero removes it, buy opens the order
 * window and clearing empties the cart. A tall screen lets the list lay out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CartWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	/**
	 * Decor view of the open cart window. It is set by cart and stays null until cart runs.
	 */
	private View root;

	/**
	 * From the start window's store app: a croissant (Buy, then "+" as often as asked) and a green
	 * apple go into the cart; returns the apple's details.
	 */
	private static Activity fill(int more, String croissantTotal) {
		// Both products are reached from this one start window, so the apple's store list is
		// opened afresh from it.
		StandAloneMenuActivity menu = StandIn.startWindow();
		View croissant = AddToCartTest.details(ProductsListWindowTest.store(menu), "Croissant", "Bakery").getWindow().getDecorView();
		StandIn.click(croissant, "Buy");
		// Each extra click adds one piece to the one Buy put in. For example, more = 4 gives 5
		// croissants, and 5 × 1.20 = 6.00 EUR.
		for (int i = 0; i < more; i++) {
			croissant.findViewById(R.id.increment).performClick();
		}
		// The croissant's total is awaited before the apple is added.
		AddToCartTest.summary(croissant, croissantTotal);
		Activity apple = AddToCartTest.details(ProductsListWindowTest.store(menu), "Green apple", "Fruit", "Apples");
		StandIn.click(apple.getWindow().getDecorView(), "Buy");
		return apple;
	}

	/** Taps the cart summary showing the total and returns the cart window once it lists the apple. */
	private Activity cart(Activity details, String total) {
		// The tap target is the total's own text, which summary returns once it equals the given
		// total.
		StandIn.tap(details.getWindow().getDecorView(), AddToCartTest.summary(details.getWindow().getDecorView(), total));
		Activity cart = StandIn.next(details);
		root = cart.getWindow().getDecorView();
		// The cart list may fill later, so both the total line and the apple row are awaited.
		StandIn.await(() -> shown().contains("Total: " + total) && shown().contains("Green apple"));
		return cart;
	}

	private List<String> shown() {
		return StandIn.texts(root);
	}

	private View row(String name) {
		ListView list = (ListView) root.findViewById(android.R.id.list);
		// Only laid-out children are searched, so a row that is not laid out is never found and
		// ends in the AssertionError below.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (StandIn.texts(list.getChildAt(i)).contains(name)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + name);
	}

	@Test
	public void cartShowsEntriesAndTotalRemovesBuysAndClears() {
		// The apple adds 1.05 EUR, so 6.00 + 1.05 = 7.05 EUR.
		Activity cart = cart(fill(4, "6.00 EUR"), "7.05 EUR");
		assertTrue(shown().toString(), shown().containsAll(List.of("Croissant", "5 pcs", "Green apple", "0.5 kg", "Total: 7.05 EUR")));

		// One decrement on the apple row takes its 1.05 EUR off: 7.05 − 1.05 = 6.00.
		row("Green apple").findViewById(R.id.decrement).performClick();
		StandIn.await(() -> shown().contains("Total: 6.00 EUR") && !shown().contains("Green apple"));
		assertFalse(shown().toString(), shown().contains("Green apple"));
		assertTrue(shown().toString(), shown().containsAll(List.of("Croissant", "Total: 6.00 EUR")));

		root.findViewById(AppResourceIds.IdRes.buy_button).performClick();
		// The order window is expected as the cart's next started activity. getNextStartedActivity
		// also takes it off the shadow's queue.
		StandIn.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
		assertEquals(FullOrderActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());

		// The clear menu item asks for confirmation in a dialog. Only after Yes does the list
		// empty and the empty view turn visible.
		root.findViewById(R.id.menu_item_clear_cart).performClick();
		StandIn.await(() -> ShadowDialog.getLatestDialog() != null);
		StandIn.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
		View empty = root.findViewById(android.R.id.empty);
		StandIn.await(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(0, ((ViewGroup) root.findViewById(android.R.id.list)).getChildCount());
	}

	@Test
	public void anEntryDeletedInSelectionModeLeavesTheList() {
		// With no extra clicks, the single croissant costs 1.20 EUR, and with the apple the total
		// is 2.25 EUR.
		cart(fill(0, "1.20 EUR"), "2.25 EUR");
		ListView list = (ListView) root.findViewById(android.R.id.list);
		int position = list.getPositionForView(row("Green apple"));
		// The long-click listener is called directly, with the row's position passed as both
		// position and id, to enter selection mode. The "1 item" text shows that one row is
		// selected.
		list.getOnItemLongClickListener().onItemLongClick(list, row("Green apple"), position, position);
		StandIn.await(() -> shown().contains("1 item"));
		StandIn.click(root, "Delete");
		StandIn.await(() -> ShadowDialog.getLatestDialog() != null);
		StandIn.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
		StandIn.await(() -> shown().contains("Total: 1.20 EUR") && !shown().contains("Green apple"));
		assertFalse(shown().toString(), shown().contains("Green apple"));
		// Once 1.20 EUR is left, the cart is below the 5.00 minimum, so the minimum message
		// appears alongside the total.
		assertTrue(shown().toString(), shown().containsAll(List.of("Croissant", "Total: 1.20 EUR", "The smallest order is 5.00")));
	}

	@Test
	public void anEntryDeletedByItsRemoveButtonLeavesTheList() {
		Activity apple = fill(0, "1.20 EUR");
		// The STORE app's max_products_count setting is set to 1 in the shared context after
		// filling but before the cart opens. The test then expects a Delete button inside the
		// apple's row.
		VasContext.getInstance().getAppContext().get("STORE").getSettings().put("max_products_count", "1");
		cart(apple, "2.25 EUR");
		// The Delete inside the row is clicked, and no confirmation dialog is awaited on this
		// path.
		StandIn.click(row("Green apple"), "Delete");
		StandIn.await(() -> shown().contains("Total: 1.20 EUR"));
		assertFalse(shown().toString(), shown().contains("Green apple"));
		assertTrue(shown().toString(), shown().contains("Croissant"));
	}
}
