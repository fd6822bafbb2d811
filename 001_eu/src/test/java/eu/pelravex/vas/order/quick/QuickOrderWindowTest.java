package eu.pelravex.vas.order.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.order.FullOrderWindowTest;
import eu.pelravex.vas.order.payment.PaymentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The quick order (window ORDER_QUICK), from the start window's "Express order": the express store
 * app opens on its cart, and its style has the cart's Buy open the quick order. The order's steps are
 * on one screen; its Next sends the delivery, the payment method and the billing address, then
 * submits the order and opens the payment window.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickOrderWindowTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void quickOrderSubmitsFromOneScreen() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		new FullOrderWindowTest().fillCart();
		Activity cart = StandIn.openApp(menu, "Express order");
		StandIn.await(() -> StandIn.texts(cart.getWindow().getDecorView()).contains("Red apple"));
		StandIn.tap(cart.findViewById(AppResourceIds.IdRes.buy_button), "Buy");
		QuickOrderActivity quick = (QuickOrderActivity) StandIn.next(cart);
		View root = quick.getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(root).contains("Red apple"));
		// The summary: the products with their costs; the delivery and payment controls with their labels.
		assertTrue(StandIn.texts(root).toString(), StandIn.texts(root).containsAll(List.of("Summary", "2 kg x 2.40 EUR", "4.80 EUR",
				"Delivery method", "Delivery address", "Payment method", "I want an invoice")));
		StandIn.find(root, Spinner.class, new ArrayList<Spinner>()).get(0).setSelection(1);
		StandIn.await(() -> StandIn.texts(root).containsAll(List.of("Pick up in the shop", "Cash on delivery")));
		assertTrue(StandIn.texts(root).toString(), StandIn.texts(root).contains("I accept the terms of sale *"));
		StandIn.find(root.findViewById(AppResourceIds.IdRes.terms_checkbox), CheckBox.class, new ArrayList<CheckBox>()).get(0).performClick();
		View next = quick.findViewById(AppResourceIds.IdRes.wizard_next);
		next.performClick();
		StandIn.await(() -> { // the last step goes forward after a 50 ms delay
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return shadowOf(quick).peekNextStartedActivity() != null;
		});
		Intent payment = shadowOf(quick).getNextStartedActivity();
		assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
	}

}
