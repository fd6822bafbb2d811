package eu.pelravex.vas.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.order.FullOrderActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.system.VasContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServers;

/**
 * The CART window lists the entries put in through the details window with their total; taking an
 * entry down to zero removes it, buy opens the order window and clearing empties the cart. A tall
 * screen lets the list lay out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CartWindowTest {
	private StandInServers servers;
	private View root;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
		StandIn.startApp();
		StandIn.signIn();
	}

	@After
	public void stop() {
		servers.stop();
	}

	private List<String> shown() {
		return ProductsListWindowTest.texts(root, new ArrayList<String>());
	}

	private View row(String name) {
		ListView list = (ListView) root.findViewById(android.R.id.list);
		for (int i = 0; i < list.getChildCount(); i++) {
			if (ProductsListWindowTest.texts(list.getChildAt(i), new ArrayList<String>()).contains(name)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + name);
	}

	@Test
	public void cartShowsEntriesAndTotalRemovesBuysAndClears() {
		View croissant = AddToCartTest.details(202, "Croissant");
		StandIn.click(croissant, "Buy");
		for (int i = 0; i < 4; i++) {
			croissant.findViewById(R.id.increment).performClick();
		}
		AddToCartTest.summary(croissant, "6.00");
		View apple = AddToCartTest.details(102, "Green apple");
		StandIn.click(apple, "Buy");
		assertEquals("7.05", AddToCartTest.summary(apple, "7.05"));

		CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
		root = cart.getWindow().getDecorView();
		StandIn.await(() -> shown().contains("Total: 7.05") && shown().contains("Green apple"));
		assertTrue(shown().toString(), shown().containsAll(List.of("Croissant", "5 pcs", "Green apple", "0.5 kg", "Total: 7.05")));

		row("Green apple").findViewById(R.id.decrement).performClick();
		StandIn.await(() -> shown().contains("Total: 6.00") && !shown().contains("Green apple"));
		assertFalse(shown().toString(), shown().contains("Green apple"));
		assertTrue(shown().toString(), shown().containsAll(List.of("Croissant", "Total: 6.00")));

		root.findViewById(AppResourceIds.IdRes.buy_button).performClick();
		StandIn.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
		assertEquals(FullOrderActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());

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
		View apple = AddToCartTest.details(102, "Green apple");
		StandIn.click(apple, "Buy");
		AddToCartTest.summary(apple, "1.05");
		View croissant = AddToCartTest.details(202, "Croissant");
		StandIn.click(croissant, "Buy");
		AddToCartTest.summary(croissant, "2.25");

		root = Robolectric.buildActivity(CartActivity.class).setup().get().getWindow().getDecorView();
		StandIn.await(() -> shown().contains("Total: 2.25") && shown().contains("Green apple"));
		ListView list = (ListView) root.findViewById(android.R.id.list);
		int position = list.getPositionForView(row("Green apple"));
		list.getOnItemLongClickListener().onItemLongClick(list, row("Green apple"), position, position);
		StandIn.await(() -> shown().contains("1 item"));
		StandIn.click(root, "Delete");
		StandIn.await(() -> ShadowDialog.getLatestDialog() != null);
		StandIn.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes");
		StandIn.await(() -> shown().contains("Total: 1.20") && !shown().contains("Green apple"));
		assertFalse(shown().toString(), shown().contains("Green apple"));
		assertTrue(shown().toString(), shown().containsAll(List.of("Croissant", "Total: 1.20")));
	}

	@Test
	public void anEntryDeletedByItsRemoveButtonLeavesTheList() {
		View apple = AddToCartTest.details(102, "Green apple");
		StandIn.click(apple, "Buy");
		AddToCartTest.summary(apple, "1.05");
		View croissant = AddToCartTest.details(202, "Croissant");
		StandIn.click(croissant, "Buy");
		AddToCartTest.summary(croissant, "2.25");
		VasContext.getInstance().getAppContext().get(null).getSettings().put("max_products_count", "1");

		root = Robolectric.buildActivity(CartActivity.class).setup().get().getWindow().getDecorView();
		StandIn.await(() -> shown().contains("Total: 2.25") && shown().contains("Green apple"));
		StandIn.click(row("Green apple"), "Delete");
		StandIn.await(() -> shown().contains("Total: 1.20"));
		assertFalse(shown().toString(), shown().contains("Green apple"));
		assertTrue(shown().toString(), shown().contains("Croissant"));
	}
}
