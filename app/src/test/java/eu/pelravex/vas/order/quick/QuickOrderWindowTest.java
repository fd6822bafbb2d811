/*
 * Drives the quick order from the start window to the payment window in one test. It fills the
 * cart through FullOrderWindowTest, opens the express app's cart, and builds QuickOrderActivity
 * from the intent that the cart's Buy started. The single screen is then worked in a fixed order:
 * a round trip to the address book, the address pick, the terms, the coupon calculation and the
 * submission. Each step first waits for shown text or a started activity, because the window
 * changes only after its answers arrive.
 */
package eu.pelravex.vas.order.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.order.FullOrderWindowTest;
import eu.pelravex.vas.order.payment.PaymentActivity;
import eu.pelravex.vas.ui.widget.spinner.SimpleHintSpinner;
import eu.pelravex.vas.user.profile.address.AddressBookActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The quick order (window ORDER_QUICK), from the start window's "Express order": the express store
 * app opens on its cart, and its style has the cart's Buy open the quick order. The order's steps are
 * on one screen; its Next sends the delivery, the payment method and the billing address, then
 * submits the order and opens the payment window. A coupon's calculation keeps the delivery address
 * picked, which the server's order does not hold until then.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickOrderWindowTest {
	/**
	 * The same rule with two false flags is used by every test class in this document.
	 */
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void quickOrderSubmitsFromOneScreen() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		// The cart is filled before the app opens; otherwise the cart would not show Red apple and
		// the wait below would not be met.
		new FullOrderWindowTest().fillCart();
		Activity cart = StandIn.openApp(menu, "Express order");
		StandIn.await(() -> StandIn.texts(cart.getWindow().getDecorView()).contains("Red apple"));
		StandIn.tap(cart.findViewById(AppResourceIds.IdRes.buy_button), "Buy");
		StandIn.await(() -> shadowOf(cart).peekNextStartedActivity() != null);
		// Robolectric does not launch started activities by itself, so the window is built from
		// the intent the cart queued. getNextStartedActivity also takes that intent off the queue
		// that the wait above only peeked at.
		ActivityController<QuickOrderActivity> window = Robolectric.buildActivity(QuickOrderActivity.class,
				shadowOf(cart).getNextStartedActivity()).setup();
		QuickOrderActivity quick = window.get();
		View root = quick.getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(root).contains("Red apple"));
		// The summary: the products with their costs; the delivery and payment controls with their labels.
		assertTrue(StandIn.texts(root).toString(), StandIn.texts(root).containsAll(List.of("Summary", "2 kg x 2.40 EUR", "4.80 EUR",
				"Delivery method", "Delivery address", "Payment method", "I want an invoice")));
		// The book is empty: the courier's address spinner opens the address book, and the order comes back to the address added.
		View addresses = root.findViewById(AppResourceIds.IdRes.address_book_spinner);
		// The spinner sits inside the address_book_spinner view, so it is found by its type. With
		// an empty book, its click starts AddressBookActivity.
		StandIn.find(addresses, SimpleHintSpinner.class, new ArrayList<SimpleHintSpinner>()).get(0).performClick();
		assertEquals(AddressBookActivity.class.getName(), shadowOf(quick).getNextStartedActivity().getComponent().getClassName());
		// The address is added without building the address book window, whose intent was only
		// taken off the queue above.
		FullOrderWindowTest.addAddress();
		// This lifecycle cycle mirrors coming back from the address book, so the window shows the
		// new address in its spinner.
		window.pause().stop().restart().resume();
		// Choose is the spinner's text once it holds addresses.
		StandIn.await(() -> StandIn.texts(addresses).contains("Choose"));
		FullOrderWindowTest.pickAddress(root);
		assertTrue(StandIn.texts(root).toString(), StandIn.texts(root).contains("I accept the terms of sale *"));
		StandIn.find(root.findViewById(AppResourceIds.IdRes.terms_checkbox), CheckBox.class, new ArrayList<CheckBox>()).get(0).performClick();
		// A coupon is calculated; the answer's order holds no delivery address yet (it is sent on Order), and the one picked stays.
		StandIn.find(root, EditText.class, new ArrayList<EditText>()).get(0).setText("SAVE10");
		// With a coupon typed, Next reads Calculate. It turns to Order only after the discount
		// answer, which still keeps the picked address.
		TextView next = (TextView) quick.findViewById(AppResourceIds.IdRes.wizard_next);
		StandIn.await(() -> "Calculate".contentEquals(next.getText()));
		next.performClick(); // SetOrderDiscounts
		StandIn.await(() -> "Order".contentEquals(next.getText()));
		assertTrue(next.isEnabled());
		next.performClick();
		StandIn.await(() -> { // the last step goes forward after a 50 ms delay
			// Each try runs the main looper's tasks that are due within 50 ms, so the delayed
			// forward step gets to start the payment window.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return shadowOf(quick).peekNextStartedActivity() != null;
		});
		Intent payment = shadowOf(quick).getNextStartedActivity();
		assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
	}

}
