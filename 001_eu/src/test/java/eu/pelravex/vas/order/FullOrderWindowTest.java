package eu.pelravex.vas.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cart.CartActivity;
import eu.pelravex.vas.cart.model.CartApi;
import eu.pelravex.vas.cart.model.UpdateCartQuery;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.order.history.list.EmbOrderHistoryListActivity;
import eu.pelravex.vas.order.payment.PaymentActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/**
 * The full order from the cart: the wizard's steps (summary, delivery, payment, confirmation) up to
 * SubmitOrder and the payment window; the order button stays off until the terms are accepted. The
 * payment window takes an empty module code as submitted and one without an executor as invalid; the
 * submitted order shows in the order history.
 */
@RunWith(RobolectricTestRunner.class)
public class FullOrderWindowTest {
	private StandInServers servers;
	private FullOrderActivity wizard;
	private View root;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
		StandIn.startApp();
		StandIn.signIn();
		new UpdateCartQuery(new UpdateCartDocket(Collections.<UpdateCartDocket.EntryToUpdate> emptyList(), Collections.singletonList(
				new ProductToAdd(101, new BigDecimal(2), null, new HashMap<String, Object>())))).execute(
				OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(CartApi.class));
	}

	@After
	public void stop() {
		servers.stop();
	}

	@Test
	public void orderFromTheCartGoesThroughTheStepsToThePayment() {
		// Cash has an empty payment module code: the order counts as submitted at once.
		assertTrue(paymentMessage(order(0)).contains("The order has been submitted"));
	}

	@Test
	public void paymentModuleWithoutExecutorShowsTheInvalidMethodError() {
		assertTrue(paymentMessage(order(2)).contains("This payment method is not supported"));
	}

	@Test
	public void submittedOrderIsListedInTheHistory() {
		paymentMessage(order(0));
		View history = Robolectric.buildActivity(EmbOrderHistoryListActivity.class).setup().get().getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(history, new ArrayList<String>()).contains("SUBMITTED"));
		List<String> shown = ProductsListWindowTest.texts(history, new ArrayList<String>());
		assertTrue(shown.toString(), shown.containsAll(List.of("Red apple", "SUBMITTED")));
	}

	/** Orders the cart with the payment method at the given position; returns the payment window's intent. */
	private Intent order(int paymentMethod) {
		CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
		cart.submitOrder(); // as the cart's buy button ends
		wizard = Robolectric.buildActivity(FullOrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
		root = wizard.getWindow().getDecorView();
		StandIn.await(() -> shown().contains("Red apple"));
		assertTrue(shown().toString(), shown().contains("2 kg x 2.40"));

		next("Courier");
		Spinner methods = StandIn.find(root, Spinner.class, new ArrayList<Spinner>()).get(0);
		methods.setSelection(1);
		StandIn.await(() -> shown().contains("Pick up in the shop"));
		next("Cash on delivery");
		StandIn.find(root, Spinner.class, new ArrayList<Spinner>()).get(0).setSelection(paymentMethod);
		StandIn.await(() -> false);
		List<String> confirmation = List.of("Calculate", "Pick up in the shop");
		wizard.findViewById(AppResourceIds.IdRes.wizard_next).performClick();
		StandIn.await(() -> shown().containsAll(confirmation));
		assertTrue(shown().toString(), shown().containsAll(confirmation));
		View order = wizard.findViewById(AppResourceIds.IdRes.wizard_next);

		// Terms not accepted: the order button is off.
		assertFalse(order.isEnabled());

		StandIn.find(root, CheckBox.class, new ArrayList<CheckBox>()).get(0).performClick();
		assertTrue(order.isEnabled());
		order.performClick();
		StandIn.await(() -> shadowOf(wizard).peekNextStartedActivity() != null);
		Intent payment = shadowOf(wizard).getNextStartedActivity();
		assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
		return payment;
	}

	private List<String> paymentMessage(Intent payment) {
		PaymentActivity paying = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
		StandIn.await(() -> paying.getSupportFragmentManager().findFragmentByTag("PaymentActivity.DIALOG_TAG") != null);
		View dialog = ((DialogFragment) paying.getSupportFragmentManager().findFragmentByTag("PaymentActivity.DIALOG_TAG")).getDialog()
				.getWindow().getDecorView();
		return ProductsListWindowTest.texts(dialog, new ArrayList<String>());
	}

	private void next(String awaited) {
		wizard.findViewById(AppResourceIds.IdRes.wizard_next).performClick();
		StandIn.await(() -> shown().contains(awaited));
	}

	private List<String> shown() {
		return ProductsListWindowTest.texts(root, new ArrayList<String>());
	}
}
