/*
 * Tests the order history windows against the session's server, creating orders directly through
 * the app's queries rather than through the wizard. placed() fills the cart and places an order;
 * submitted() then sets pick-up, cash payment and submits it. history() and details() navigate
 * from the start window into the month list and an order's details, and keep each window in a
 * field so back() can pass results up the chain. The static menu, dialog and shown helpers are
 * shared with the wizard tests. dialog searches the fragment tree recursively, since a dialog may
 * belong to a fragment nested in the window.
 */
package eu.pelravex.vas.order.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cart.model.CartApi;
import eu.pelravex.vas.cart.model.UpdateCartQuery;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.order.FullOrderActivity;
import eu.pelravex.vas.order.address.model.DeliveryOrderParams;
import eu.pelravex.vas.order.address.model.OrderAddressService;
import eu.pelravex.vas.order.address.model.SetOrderDeliveryQuery;
import eu.pelravex.vas.order.address.model.SetOrderDeliveryRequest;
import eu.pelravex.vas.order.history.details.OrderHistoryDetailsActivity;
import eu.pelravex.vas.order.history.details.model.OrderDetailsApi;
import eu.pelravex.vas.order.history.details.model.OrderDetailsQuery;
import eu.pelravex.vas.order.payment.model.OrderPaymentMethodParams;
import eu.pelravex.vas.order.payment.model.SetOrderPaymentMethodApi;
import eu.pelravex.vas.order.payment.model.SetOrderPaymentMethodQuery;
import eu.pelravex.vas.order.payment.model.SetOrderPaymentMethodRequest;
import eu.pelravex.vas.order.placer.model.OrderPlacementApi;
import eu.pelravex.vas.order.placer.model.PlaceOrderQuery;
import eu.pelravex.vas.order.placer.model.PlaceOrderRequest;
import eu.pelravex.vas.order.submit.SubmitOrderApi;
import eu.pelravex.vas.order.submit.SubmitOrderQuery;
import eu.pelravex.vas.order.submit.SubmitOrderRequest;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import retrofit.RestAdapter;

/**
 * The order history: the month tabs, the month's orders, an order's details with its tabs, and
 * the details menu by the order's modes: a submitted order is cancelled or repeated as a new order;
 * a placed one is resumed in the order window, and leaving that window drops it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	private RestAdapter adapter;
	/**
	 * The start window, which also receives the final result when a repeated order is bought.
	 */
	private StandAloneMenuActivity root;
	/**
	 * Set by history(); null in tests that never open the history.
	 */
	private Activity list;
	private Activity history;

	@Before
	public void start() {
		root = StandIn.startWindow();
		adapter = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build();
	}

	@Test
	public void submittedOrderShowsItsDetailsAndIsCancelled() {
		long id = submitted(102);
		history();
		// The first tab's title is the current month in "MMM yyyy", upper-cased in the default
		// locale, since the order was submitted during the test.
		String month = new SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(new Date()).toUpperCase();
		StandIn.await(() -> shown((FragmentActivity) history).contains("Submitted"));
		// 4.20 is the order total: two units at 2.10.
		assertTrue(shown((FragmentActivity) history).toString(), shown((FragmentActivity) history).containsAll(List.of("Green apple", "4.20")));
		ViewPager months = StandIn.find(history.getWindow().getDecorView(), ViewPager.class, new ArrayList<ViewPager>()).get(0);
		assertEquals(month, months.getAdapter().getPageTitle(0));

		StandIn.tap(history.getWindow().getDecorView(), "Green apple");
		OrderHistoryDetailsActivity details = (OrderHistoryDetailsActivity) StandIn.next(history);
		StandIn.await(() -> shown(details).contains("Green apple"));
		// The order number is shown with the "R/" prefix followed by the id returned by
		// submitted().
		assertTrue(shown(details).toString(), shown(details).containsAll(List.of("Products", "Status", "Details", "Order no. R/" + id, "Submitted", "2 kg x 2.10")));

		// On a submitted order, cancel is shown and resume is hidden.
		menu(details, AppResourceIds.IdRes.order_menu_cancel, AppResourceIds.IdRes.order_menu_resume);
		StandIn.click(dialog(details, "CancelOrderAction.confirmationDialog"), "Yes");
		StandIn.await(details::isFinishing);
		assertEquals("The order has been cancelled", ShadowToast.getTextOfLatestToast());
		// The details window reports through its result intent that the order changed.
		assertTrue(OrderHistoryDetailsActivity.hasOrderChangedResult(shadowOf(details).getResultIntent()));
	}

	@Test
	public void repeatedOrderIsPlacedAsANewOrder() {
		submitted(102);
		OrderHistoryDetailsActivity details = details("Green apple");
		menu(details, AppResourceIds.IdRes.order_menu_repeat, AppResourceIds.IdRes.order_menu_resume);
		View repeat = dialog(details, "OrderRepeater.order_repeat_dialog");
		assertTrue(StandIn.texts(repeat).contains("Green apple"));
		// The shop's own context has no cart: the products go to a new order, opened from the root window.
		StandIn.click(repeat, "Buy");
		StandIn.await(details::isFinishing);
		back(details, history);
		back(history, list);
		back(list, root);
		FullOrderActivity order = (FullOrderActivity) StandIn.next(root);
		StandIn.await(() -> shown(order).contains("Green apple"));
		assertTrue(shown(order).toString(), shown(order).contains("2 kg x 2.10"));
	}

	@Test
	public void resumedOrderIsDroppedWhenLeft() {
		long id = placed(102);
		OrderHistoryDetailsActivity details = details("Green apple");
		// A placed but unsubmitted order shows resume and hides repeat, the reverse of a submitted
		// one.
		menu(details, AppResourceIds.IdRes.order_menu_resume, AppResourceIds.IdRes.order_menu_repeat);
		// The resume item starts the order wizard; the test builds it from that intent.
		Intent resume = shadowOf(details).getNextStartedActivity();
		FullOrderActivity order = Robolectric.buildActivity(FullOrderActivity.class, resume).setup().get();
		StandIn.await(() -> shown(order).contains("Green apple"));

		order.onBackPressed();
		StandIn.click(dialog(order, "CancelOrderAction.confirmationDialog"), "Yes");
		StandIn.await(order::isFinishing);
		assertEquals("The order has been cancelled", ShadowToast.getTextOfLatestToast());
		// Dropped, not unplaced: the server no longer knows the order.
		assertEquals(2, new OrderDetailsQuery(id).execute(adapter.create(OrderDetailsApi.class)).getFirstStatusValue());
		// Once the wizard's result is handed back, the details window closes and reports the
		// change.
		shadowOf(details).receiveResult(resume, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
		assertTrue(details.isFinishing());
		assertTrue(OrderHistoryDetailsActivity.hasOrderChangedResult(shadowOf(details).getResultIntent()));
	}

	@Test
	public void productWithFixedOptionsIsNotRepeatedUnasked() {
		submitted(101);
		OrderHistoryDetailsActivity details = details("Red apple");
		menu(details, AppResourceIds.IdRes.order_menu_repeat, AppResourceIds.IdRes.order_menu_resume);
		View repeat = dialog(details, "OrderRepeater.order_repeat_dialog");
		CheckBox row = StandIn.find(repeat, CheckBox.class, new ArrayList<CheckBox>()).get(0);
		// The row for the product with fixed options is neither checked nor clickable.
		assertFalse(row.isChecked() || row.isEnabled());
		assertTrue(StandIn.texts(repeat).contains("Not available now"));
		// Nothing is selected: "Buy" neither closes the dialog nor opens an order.
		StandIn.click(repeat, "Buy");
		// Idling the main looper runs any work the click posted, so the checks below see its final
		// effect.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(repeat.isShown());
		assertFalse(details.isFinishing());
	}

	@Test
	public void productSetToZeroIsNotRepeated() {
		submitted(102);
		OrderHistoryDetailsActivity details = details("Green apple");
		menu(details, AppResourceIds.IdRes.order_menu_repeat, AppResourceIds.IdRes.order_menu_resume);
		View repeat = dialog(details, "OrderRepeater.order_repeat_dialog");
		// 2 kg in steps of 0.5 kg down to 0.0, a zero with a scale
		for (int i = 0; i < 4; i++) {
			repeat.findViewById(eu.pelravex.vas.R.id.decrement).performClick();
		}
		StandIn.click(repeat, "Buy");
		shadowOf(Looper.getMainLooper()).idle();
		// With the quantity at zero, nothing is bought: the dialog stays open and the details
		// window stays.
		assertTrue(repeat.isShown());
		assertFalse(details.isFinishing());
	}

	/** The order history, opened from the start window: Products, then the categories menu's order history. */
	private void history() {
		StandIn.tap(root.getWindow().getDecorView(), "Products");
		list = StandIn.next(root);
		StandIn.tap(list.getWindow().getDecorView(), "Order history");
		// Each window is kept in a field, so later tests can hand results back along list and
		// history.
		history = StandIn.next(list);
	}

	/** The details window of the order of the product, tapped in the history. */
	private OrderHistoryDetailsActivity details(String product) {
		history();
		StandIn.tap(history.getWindow().getDecorView(), product);
		OrderHistoryDetailsActivity details = (OrderHistoryDetailsActivity) StandIn.next(history);
		// The details window has loaded once the tapped product is shown.
		StandIn.await(() -> shown(details).contains(product));
		return details;
	}

	/** Hands a closed window's result to the window that opened it, as the platform does. */
	private static void back(Activity from, Activity to) {
		// Uses the opened window's own intent as the request, as receiveResult expects for a
		// started activity.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/** An order of the cart, placed through the app's query. */
	private long placed(long product) {
		new UpdateCartQuery(new UpdateCartDocket(Collections.<UpdateCartDocket.EntryToUpdate> emptyList(), Collections.singletonList(
				new ProductToAdd(product, new BigDecimal(2), null, new HashMap<String, Object>())))).execute(adapter.create(CartApi.class));
		// Places an order from the filled cart; the id taken from the returned summary is what
		// submitted() and the tests use.
		return new PlaceOrderQuery(PlaceOrderRequest.create(null)).execute(adapter.create(OrderPlacementApi.class))
				.getOrderSummary().getOrder().getId();
	}

	/** An order of the cart, picked up and paid in cash, submitted through the app's queries. */
	private long submitted(long product) {
		long id = placed(product);
		// Delivery is set to "PICKUP" and payment to "CASH" before submission.
		new SetOrderDeliveryQuery(new SetOrderDeliveryRequest(new DeliveryOrderParams(id, "PICKUP", null, null, new HashMap<String, Object>())))
				.execute(adapter.create(OrderAddressService.class));
		new SetOrderPaymentMethodQuery(SetOrderPaymentMethodRequest.create(new OrderPaymentMethodParams(id, "CASH")))
				.execute(adapter.create(SetOrderPaymentMethodApi.class));
		// The three steps must run in this order: delivery, payment method, then submission.
		new SubmitOrderQuery(SubmitOrderRequest.create(id)) {
		}.execute(adapter.create(SubmitOrderApi.class));
		return id;
	}

	/**
	 * Opens the window's options menu as the system does and picks the item, which must be shown;
	 * the other item must be hidden (resume and repeat exclude each other).
	 */
	static void menu(FragmentActivity window, int item, int hidden) {
		RoboMenu menu = new RoboMenu(window);
		window.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		// onPreparePanel applies the per-mode visibility, so the asserts below check what the user
		// would see; no panel view is passed.
		window.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		assertTrue(menu.findItem(item).isVisible());
		assertFalse(menu.findItem(hidden).isVisible());
		// Selecting through onMenuItemSelected runs the same handler as a user's tap.
		window.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item));
	}

	/** The dialog shown under the tag by the window or one of its fragments. */
	public static View dialog(FragmentActivity host, String tag) {
		// The await covers dialog fragments added after the triggering click.
		StandIn.await(() -> find(host.getSupportFragmentManager(), tag) != null);
		return ((DialogFragment) find(host.getSupportFragmentManager(), tag)).getDialog().getWindow().getDecorView();
	}

	private static Fragment find(FragmentManager fragments, String tag) {
		Fragment found = fragments.findFragmentByTag(tag);
		// Stops at the first match; fragments that are null or not added are skipped, and a null
		// fragment list ends the search.
		for (int i = 0; found == null && fragments.getFragments() != null && i < fragments.getFragments().size(); i++) {
			Fragment child = fragments.getFragments().get(i);
			// Each added child's own child manager is searched in turn, so nested dialogs are
			// found at any depth.
			found = child == null || !child.isAdded() ? null : find(child.getChildFragmentManager(), tag);
		}
		return found;
	}

	public static List<String> shown(FragmentActivity window) {
		// Reads all texts under the decor view, including those of visible fragments.
		return StandIn.texts(window.getWindow().getDecorView());
	}
}
