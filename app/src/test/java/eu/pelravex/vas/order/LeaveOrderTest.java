/*
 * Checks the two ways out of the order wizard opened from a cart, and what each leaves on the
 * server. The @Before fills the cart with product 102 through the app's cart query, opens the cart
 * from the start window and taps Buy. Each test therefore starts on the wizard's first step with
 * "Green apple" shown. Both tests then count the months the server lists orders under, through the
 * same adapter, and look up texts and dialogs with OrderHistoryWindowTest's public helpers.
 */
package eu.pelravex.vas.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cart.model.CartApi;
import eu.pelravex.vas.cart.model.UpdateCartQuery;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.order.history.OrderHistoryWindowTest;
import eu.pelravex.vas.order.history.list.model.OrdersListMonthsQuery;
import eu.pelravex.vas.order.history.list.model.OrdersListService;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import retrofit.RestAdapter;

/**
 * Leaving the order wizard: back on its first step, confirmed, unplaces the order placed from the
 * cart; the "Interrupt" menu only closes the window and leaves the order placed.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveOrderTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	/**
	 * Built once per test and shared by the cart fill and historyMonths, so both talk to the same
	 * server settings.
	 */
	private RestAdapter adapter;
	private FullOrderActivity wizard;

	/** From the start window: the Cart tile, then the cart's Buy. */
	@Before
	public void orderTheCart() {
		StandAloneMenuActivity start = StandIn.startWindow();
		adapter = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build();
		// Adds two units of product 102 with no options; no existing cart entry is changed.
		new UpdateCartQuery(new UpdateCartDocket(Collections.<UpdateCartDocket.EntryToUpdate> emptyList(), Collections.singletonList(
				new ProductToAdd(102, new BigDecimal(2), null, new HashMap<String, Object>())))).execute(adapter.create(CartApi.class));
		StandIn.tap(start.getWindow().getDecorView(), "Cart");
		Activity cart = StandIn.next(start);
		// Buy is tapped only after the cart shows its entry.
		StandIn.await(() -> OrderHistoryWindowTest.shown((FragmentActivity) cart).contains("Green apple"));
		StandIn.tap(cart.findViewById(AppResourceIds.IdRes.buy_button), "Buy");
		wizard = (FullOrderActivity) StandIn.next(cart);
		StandIn.await(() -> OrderHistoryWindowTest.shown(wizard).contains("Green apple"));
	}

	@Test
	public void leavingTheOrderUnplacesIt() {
		// Back on the wizard's first step opens the cancel confirmation rather than just closing
		// the window.
		wizard.onBackPressed();
		StandIn.click(OrderHistoryWindowTest.dialog(wizard, "CancelOrderAction.confirmationDialog"), "Yes");
		StandIn.await(wizard::isFinishing);
		assertEquals("The order has been cancelled", ShadowToast.getTextOfLatestToast());
		assertTrue(BaseOrderActivity.isOrderCancelled(shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent()));
		// Zero months: this test's only order was unplaced, so the history has nothing left to
		// list.
		assertEquals(0, historyMonths());
	}

	@Test
	public void interruptedOrderStaysPlaced() {
		RoboMenu menu = new RoboMenu(wizard);
		// Builds the options menu as the system would, then clicks the item titled "Interrupt";
		// other items are skipped.
		wizard.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++) {
			if ("Interrupt".contentEquals(menu.getItem(i).getTitle())) {
				((RoboMenuItem) menu.getItem(i)).click();
			}
		}
		// Interrupt still asks for confirmation; Yes closes the wizard.
		StandIn.click(OrderHistoryWindowTest.dialog(wizard, "BaseOrderActivity.LEAVE_ORDER_DIALOG"), "Yes");
		StandIn.await(wizard::isFinishing);
		assertTrue(wizard.isFinishing());
		// The result is not a cancellation, unlike the back-button path in the other test.
		assertFalse(BaseOrderActivity.isOrderCancelled(shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent()));
		// One month: the order stays placed and is listed under the month it was placed in.
		assertEquals(1, historyMonths());
	}

	/** The months the server lists the user's orders under (an unplaced order is not listed). */
	private int historyMonths() {
		// The size of the data list is the number of months, not the number of orders.
		return new OrdersListMonthsQuery().execute(adapter.create(OrdersListService.class)).getResult().getData().size();
	}
}
