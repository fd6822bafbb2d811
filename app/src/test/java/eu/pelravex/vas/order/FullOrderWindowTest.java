/*
 * Drives the order wizard end to end through the app's windows under Robolectric. Each test starts
 * from the start window opened in @Before, and most also start from a cart filled through the
 * app's own cart query. openFromCart taps Cart, then Buy, and stores the wizard and its decor view
 * in the wizard and root fields, which every later helper reads, so it (or the buy-without-cart
 * path) must run before next, shown, coupon or submit. toConfirmation walks the delivery and
 * payment steps. submit accepts the terms and returns the Intent for the PaymentActivity the
 * wizard starts, and paymentMessage builds that activity and reads its dialog. Each window a test
 * opens is taken with StandIn.next, and finished windows hand their results back through
 * receiveResult, as the platform would.
 */
package eu.pelravex.vas.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cart.model.CartApi;
import eu.pelravex.vas.cart.model.UpdateCartQuery;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.deliverytime.DeliveryTimeActivity;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.order.payment.PaymentActivity;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;
import eu.pelravex.vas.ui.widget.spinner.ExternalValueInputSpinner;
import eu.pelravex.vas.ui.widget.spinner.SimpleHintSpinner;
import eu.pelravex.vas.user.profile.address.model.AddressBookApi;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;
import eu.pelravex.vas.user.profile.address.model.UpdateAddressQuery;
import eu.pelravex.vas.user.profile.address.model.UpdateAddressRequest;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pl.tallatia.api.android.BuyActivity;

/**
 * The full order from the cart: the wizard's steps (summary, delivery, payment, confirmation) up to
 * SubmitOrder and the payment window; the order button stays off until the terms are accepted. The
 * payment window takes an empty module code as submitted, one without an executor as invalid, and
 * Tallatia's unpaid end as a failure; the submitted order shows in the order history. A product
 * without cart places a new order; a new delivery address is saved to the book and copied to the
 * billing address, or picked from the book; a delivery time is picked on the DELIVERY_HOURS tiles; a
 * discount coupon recalculates the order; an empty required address field keeps the delivery step.
 */
@RunWith(RobolectricTestRunner.class)
public class FullOrderWindowTest {
	/**
	 * The two order test classes that follow build their session rule with the same two false
	 * arguments.
	 */
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	/**
	 * The window all navigation starts from; the results of the windows it opened come back to it.
	 */
	private StandAloneMenuActivity start;
	/**
	 * Null until openFromCart or the buy-without-cart test sets it; the helpers that use it fail
	 * before then.
	 */
	private FullOrderActivity wizard;
	/**
	 * The wizard's decor view, so shown() reads every text in the wizard, including its current
	 * step and its buttons.
	 */
	private View root;

	@Before
	public void openTheStartWindow() {
		// Runs before each test, so the start window already exists when openFromCart later fills
		// the cart and taps its Cart tile.
		start = StandIn.startWindow();
	}

	/** Two red apples go into the cart, as the order tests start from a filled cart. */
	public void fillCart() {
		// Adds product 101 with a quantity of 2 and no options, through a fresh adapter. The empty
		// EntryToUpdate list leaves existing entries untouched. This quantity of 2 is the "2 kg x
		// 2.40" line that toConfirmation expects.
		new UpdateCartQuery(new UpdateCartDocket(Collections.<UpdateCartDocket.EntryToUpdate> emptyList(), Collections.singletonList(
				new ProductToAdd(101, new BigDecimal(2), null, new HashMap<String, Object>())))).execute(
				OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(CartApi.class));
	}

	/** Puts the address "Office" into the book, as the address book window would. */
	public static void addAddress() {
		AddressBookEntry.AddressDetails details = new AddressBookEntry.AddressDetails();
		// The entry's label is the text pickAddress looks for in the book's list.
		details.formatLine("Office");
		details.setNames("Ann");
		details.setLastName("Nowak");
		details.setStreet("Main");
		details.setBuildingNo("1");
		details.setPostcode("00-950");
		details.setCity("Warsaw");
		details.setCountryId(1);
		details.setCountryName("Poland");
		AddressBookEntry entry = new AddressBookEntry();
		entry.setAddress(details);
		// Saved through the app's own query before the wizard opens, so the delivery step's
		// address book spinner already offers it.
		new UpdateAddressQuery(new UpdateAddressRequest(entry)).execute(
				OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(AddressBookApi.class));
	}

	/** Picks the book's first address in the delivery address spinner under the given view. */
	public static void pickAddress(View root) {
		// The clickable spinner is the first SimpleHintSpinner inside the address_book_spinner
		// view; clicking it opens the picker dialog.
		StandIn.find(root.findViewById(AppResourceIds.IdRes.address_book_spinner), SimpleHintSpinner.class,
				new ArrayList<SimpleHintSpinner>()).get(0).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the dialog's list lays out its rows
		// The picker is the latest dialog, and its first ListView holds the book's entries.
		ListView book = StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
		assertTrue(StandIn.texts(book).toString(), StandIn.texts(book).contains("Office"));
		// Row 0 is the first entry; with only "Office" in the book, that is the address added by
		// addAddress.
		book.performItemClick(book.getChildAt(0), 0, book.getAdapter().getItemId(0));
	}

	/**
	 * Payment position 0 runs the whole path: summary, pick-up, payment, confirmation, the terms,
	 * submission, and then the PaymentActivity built from the returned intent.
	 */
	@Test
	public void orderFromTheCartGoesThroughTheStepsToThePayment() {
		// Cash has an empty payment module code: the order counts as submitted at once.
		assertTrue(paymentMessage(order(0)).contains("The order has been submitted"));
	}

	@Test
	public void paymentModuleWithoutExecutorShowsTheInvalidMethodError() {
		// Position 2 is the method the payment window reports as unsupported.
		assertTrue(paymentMessage(order(2)).contains("This payment method is not supported"));
	}

	@Test
	public void submittedOrderIsListedInTheHistoryWithItsDiscountedTotal() {
		toConfirmation(0);
		coupon("SAVE10");
		// 2 kg × 2.40 = 4.80, and 10% off gives 4.32, so this waits until the recalculated total
		// is displayed.
		StandIn.await(() -> shown().contains("4.32"));
		// Building the payment window submits the order before the history is opened; the returned
		// texts are not checked.
		paymentMessage(submit());
		// From the start window: Products, then the categories menu's order history.
		StandIn.tap(start.getWindow().getDecorView(), "Products");
		Activity list = StandIn.next(start);
		StandIn.tap(list.getWindow().getDecorView(), "Order history");
		Activity history = StandIn.next(list);
		// Awaiting the status text ensures the list has been filled before it is read on the next
		// line.
		StandIn.await(() -> StandIn.texts(history.getWindow().getDecorView()).contains("Submitted"));
		List<String> shown = StandIn.texts(history.getWindow().getDecorView());
		// The total as the order answers gave it: 10% off the products; so in the order's details.
		assertTrue(shown.toString(), shown.containsAll(List.of("Red apple", "Submitted", "4.32")));
		StandIn.tap(history.getWindow().getDecorView(), "Red apple");
		View details = StandIn.next(history).getWindow().getDecorView();
		StandIn.await(() -> StandIn.texts(details).contains("Red apple"));
		assertTrue(StandIn.texts(details).toString(), StandIn.texts(details).contains("4.32"));
	}

	@Test
	public void tallatiaPaymentThatEndsUnpaidShowsThePaymentFailure() {
		// The PaymentActivity for position 1 is built directly from the submitted order's intent;
		// its first start-for-result has to be BuyActivity.
		PaymentActivity paying = Robolectric.buildActivity(PaymentActivity.class, order(1)).setup().get();
		ShadowActivity.IntentForResult pay = shadowOf(paying).getNextStartedActivityForResult();
		assertEquals(BuyActivity.class.getName(), pay.intent.getComponent().getClassName());
		BuyActivity page = Robolectric.buildActivity(BuyActivity.class, pay.intent).setup().get();
		page.onBackPressed();
		page.onBackPressed(); // the pay page never reports a payment: leaving it ends unpaid
		// Hands BuyActivity's result code and intent back to the payment window, which then shows
		// the failure dialog.
		shadowOf(paying).receiveResult(pay.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
		assertTrue(paymentMessage(paying).toString(), paymentMessage(paying).contains("The payment has failed"));
	}

	@Test
	public void productBoughtWithoutCartIsPlacedAsANewOrder() {
		StandIn.tap(start.getWindow().getDecorView(), "Products");
		Activity list = StandIn.next(start);
		// Opens the category first, so the product's row is shown in the same list window.
		StandIn.tap(list.getWindow().getDecorView(), "Passes");
		StandIn.tap(list.getWindow().getDecorView(), "Museum pass");
		Activity details = StandIn.next(list);
		StandIn.tap(details.getWindow().getDecorView(), "Buy");
		// The details window closes with a root action, which goes back to the start window; it opens the order.
		StandIn.await(details::isFinishing);
		// Each finished window's result is passed one level up: details to the list, then the list
		// (now finishing) to the start window, which starts the wizard.
		shadowOf(list).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
		assertTrue(list.isFinishing());
		shadowOf(start).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		wizard = (FullOrderActivity) StandIn.next(start);
		root = wizard.getWindow().getDecorView();
		StandIn.await(() -> shown().contains("Museum pass"));
		// Only the bought product is in this order; no cart was filled in this test, so the red
		// apple must be absent.
		assertTrue(shown().toString(), shown().contains("Museum pass") && !shown().contains("Red apple"));
	}

	@Test
	public void newDeliveryAddressIsSavedToTheBookAndCopiedAsBillingAddress() {
		openFromCart();
		// The first click leaves the summary; "Courier" is awaited as the sign that the delivery
		// step is shown.
		next("Courier");
		assertTrue(shown().toString(), shown().containsAll(List.of("Delivery method", "Delivery address")));
		fillAddress("Long Street");
		// The next button turns on only once fillAddress has filled the required fields.
		StandIn.await(() -> wizard.findViewById(AppResourceIds.IdRes.wizard_next).isEnabled());
		wizard.findViewById(AppResourceIds.IdRes.wizard_next).performClick();
		// An address not taken from the book triggers the step's yes/no question about saving it;
		// Yes leads on to the naming dialog.
		StandIn.click(dialog(step(), "OrderAddressFragment.YES_NO_DIALOG"), "Yes");
		View name = dialog(step(), "OrderAddressFragment.ADD_ADDRESS_DIALOG");
		// The name typed here is the label that the payment step later shows for the chosen
		// address.
		type(name, "Home");
		StandIn.click(name, "Add");
		StandIn.await(() -> shown().contains("Cash on delivery"));
		assertTrue(shown().toString(), shown().containsAll(List.of("Home", "Payment method", "I want an invoice")));
		// The billing address: the delivery address copied, which is the saved book entry.
		root.findViewById(AppResourceIds.IdRes.billing_checkbox).performClick();
		// The invoice form, with its copy button, appears only after the billing checkbox is
		// ticked.
		StandIn.await(() -> root.findViewById(AppResourceIds.IdRes.copyDelivery) != null);
		assertTrue(shown().toString(), shown().containsAll(List.of("Copy the delivery address", "Invoice address", "Company", "Tax no.")));
		root.findViewById(AppResourceIds.IdRes.copyDelivery).performClick();
		next("Calculate");
		// Two matches are expected, the delivery and the billing address, both built from
		// fillAddress: Dana Demo, Long Street 5, post code parts 30 and 001, Krakow.
		assertEquals(shown().toString(), 2, shown().stream().filter(t -> t.startsWith("Dana Demo\nLong Street 5\n30-001 Krakow")).count());
	}

	@Test
	public void discountCouponRecalculatesTheOrder() {
		toConfirmation(0);
		coupon("SAVE10");
		TextView next = (TextView) wizard.findViewById(AppResourceIds.IdRes.wizard_next);
		// The button label returns from "Calculate" to "Order" once the discounted answer has
		// arrived.
		StandIn.await(() -> "Order".contentEquals(next.getText()));
		// 10% off the products: their price and the total are shown discounted.
		assertEquals(shown().toString(), 2, shown().stream().filter("4.32"::equals).count());

		// A code the shop doesn't know is refused: the app shows the shop's message, and the order keeps its discount.
		coupon("WINTER99");
		// getLatestDialog is null until some dialog has been shown, so that check comes before
		// isShowing.
		StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		List<String> error = StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(error.toString(), error.contains("The code WINTER99 is not valid."));
		assertEquals(shown().toString(), 2, shown().stream().filter("4.32"::equals).count());
	}

	@Test
	public void emptyRequiredAddressFieldKeepsTheDeliveryStep() {
		openFromCart();
		next("Courier");
		// The street is left empty while all the other fields are filled, so only the street keeps
		// the next button off.
		fillAddress("");
		assertTrue(shown().toString(), shown().containsAll(List.of("First names *", "Street *", "City *", "Company")));
		View next = wizard.findViewById(AppResourceIds.IdRes.wizard_next);
		// The await's condition is that the button is disabled; the field labels checked above
		// carry an asterisk when required.
		StandIn.await(() -> false == next.isEnabled());
		assertFalse(next.isEnabled());
		// Filling in the missing street is enough to turn the button on.
		type(root.findViewById(AppResourceIds.IdRes.street), "Long Street");
		StandIn.await(next::isEnabled);
		assertTrue(next.isEnabled());
	}

	@Test
	public void deliveryAddressIsPickedFromTheAddressBook() {
		addAddress();
		openFromCart();
		next("Courier");
		pickAddress(root);
		StandIn.await(() -> wizard.findViewById(AppResourceIds.IdRes.wizard_next).isEnabled());
		next("Cash on delivery"); // no question to save: the address is the book's
		next("Calculate");
		// The summary line comes from addAddress: names Ann Nowak, Main 1, 00-950 Warsaw.
		assertTrue(shown().toString(), shown().stream().anyMatch(t -> t.startsWith("Ann Nowak\nMain 1\n00-950 Warsaw")));
	}

	@Test
	public void deliveryTimeIsChosenOnTheDeliveryHoursTiles() {
		openFromCart();
		next("Courier");
		// Position 2 of the first spinner is the delivery method whose form has the
		// delivery_time_button, which is awaited next.
		StandIn.find(root, Spinner.class, new ArrayList<Spinner>()).get(0).setSelection(2);
		StandIn.await(() -> root.findViewById(AppResourceIds.IdRes.delivery_time_button).isShown());
		StandIn.find(root.findViewById(AppResourceIds.IdRes.delivery_time_button), ExternalValueInputSpinner.class,
				new ArrayList<ExternalValueInputSpinner>()).get(0).performClick();
		// Clicking the delivery time field starts DeliveryTimeActivity for a result; it is built
		// here from that intent.
		ShadowActivity.IntentForResult hours = shadowOf(wizard).getNextStartedActivityForResult();
		assertEquals(DeliveryTimeActivity.class.getName(), hours.intent.getComponent().getClassName());
		DeliveryTimeActivity tiles = Robolectric.buildActivity(DeliveryTimeActivity.class, hours.intent).setup().get();
		View schedule = tiles.findViewById(AppResourceIds.IdRes.contentContainer);
		StandIn.await(() -> { // the pager lays out its pages on the next frame
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return !free(schedule).isEmpty();
		});
		// The first free tile is picked, so its hours are the ones expected back in the wizard
		// below.
		free(schedule).get(0).performClick();
		tiles.findViewById(AppResourceIds.IdRes.apply_btn).performClick();
		assertTrue(tiles.isFinishing());
		// Passing the tiles' result to the wizard fills in the delivery time field.
		shadowOf(wizard).receiveResult(hours.intent, shadowOf(tiles).getResultCode(), shadowOf(tiles).getResultIntent());
		// The picked hours are shown as a range from 8:00 to 12:00.
		assertTrue(shown().toString(), shown().stream().anyMatch(t -> t.contains("8:00") && t.contains(" - 12:00")));
		assertTrue(shown().toString(), shown().contains("Delivery time *"));
		// With a delivery time set, the step can move on to payment.
		next("Cash on delivery");
	}

	@Test
	public void deliveryHoursConfirmedBeforeTheyLoadKeepTheChosenTime() {
		openFromCart();
		next("Courier");
		StandIn.find(root, Spinner.class, new ArrayList<Spinner>()).get(0).setSelection(2);
		StandIn.await(() -> root.findViewById(AppResourceIds.IdRes.delivery_time_button).isShown());
		View button = StandIn.find(root.findViewById(AppResourceIds.IdRes.delivery_time_button), ExternalValueInputSpinner.class,
				new ArrayList<ExternalValueInputSpinner>()).get(0);
		// The same button is kept so that it can be clicked again after the first pick.
		button.performClick();
		ShadowActivity.IntentForResult hours = shadowOf(wizard).getNextStartedActivityForResult();
		DeliveryTimeActivity tiles = Robolectric.buildActivity(DeliveryTimeActivity.class, hours.intent).setup().get();
		View schedule = tiles.findViewById(AppResourceIds.IdRes.contentContainer);
		StandIn.await(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return !free(schedule).isEmpty();
		});
		free(schedule).get(0).performClick();
		tiles.findViewById(AppResourceIds.IdRes.apply_btn).performClick();
		shadowOf(wizard).receiveResult(hours.intent, shadowOf(tiles).getResultCode(), shadowOf(tiles).getResultIntent());

		// reopened and confirmed at once: the hours are still loading, the chosen time is returned
		button.performClick();
		ShadowActivity.IntentForResult again = shadowOf(wizard).getNextStartedActivityForResult();
		DeliveryTimeActivity reopened = Robolectric.buildActivity(DeliveryTimeActivity.class, again.intent).setup().get();
		// Apply is clicked right after setup, with no idling, so the new schedule has not loaded
		// any tiles yet.
		reopened.findViewById(AppResourceIds.IdRes.apply_btn).performClick();
		assertTrue(reopened.isFinishing());
		shadowOf(wizard).receiveResult(again.intent, shadowOf(reopened).getResultCode(), shadowOf(reopened).getResultIntent());
		// The time from the first pick is still shown after the second, early confirmation.
		assertTrue(shown().toString(), shown().stream().anyMatch(t -> t.contains("8:00") && t.contains(" - 12:00")));
		// the hours' answer still comes, before this test's server stops
		View reloaded = reopened.findViewById(AppResourceIds.IdRes.contentContainer);
		StandIn.await(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return !free(reloaded).isEmpty();
		});
	}

	/** Fills the delivery step's address form. */
	private void fillAddress(String street) {
		// The helper fills every required field; only the street comes from the argument, so a
		// test can leave that one field empty.
		type(root.findViewById(AppResourceIds.IdRes.names), "Dana");
		type(root.findViewById(AppResourceIds.IdRes.last_name), "Demo");
		type(root.findViewById(AppResourceIds.IdRes.street), street);
		type(root.findViewById(AppResourceIds.IdRes.buildingNo), "5");
		// The post code view holds two EditText fields; "30" and "001" display as 30-001.
		List<EditText> postCode = StandIn.find(root.findViewById(AppResourceIds.IdRes.postCode), EditText.class, new ArrayList<EditText>());
		postCode.get(0).setText("30");
		postCode.get(1).setText("001");
		type(root.findViewById(AppResourceIds.IdRes.city), "Krakow");
		((SimpleLabeledInputSpinner) root.findViewById(AppResourceIds.IdRes.country)).setSelection(0);
	}

	/** The schedule's event tiles that can be chosen. */
	private static List<View> free(View schedule) {
		List<View> tiles = new ArrayList<>();
		for (View v : StandIn.find(schedule, View.class, new ArrayList<View>())) {
			// Only plain View instances are tiles; subclasses such as TextView are skipped by the
			// exact class check, and so are Views that are not clickable or are disabled.
			if (v.getClass() == View.class && v.isClickable() && v.isEnabled()) {
				tiles.add(v);
			}
		}
		return tiles;
	}

	/** Orders the cart with the payment method at the given position; returns the payment window's intent. */
	private Intent order(int paymentMethod) {
		// Goes through toConfirmation, then submit, so the terms check in submit runs for every
		// order.
		toConfirmation(paymentMethod);
		return submit();
	}

	/** Types a coupon code into the confirmation's discount form and has the order recalculated. */
	private void coupon(String code) {
		// The first EditText on the confirmation step is the coupon field.
		StandIn.find(root, EditText.class, new ArrayList<EditText>()).get(0).setText(code);
		TextView next = (TextView) wizard.findViewById(AppResourceIds.IdRes.wizard_next);
		// Typing a code switches the button label to "Calculate"; clicking before the switch would
		// place the order instead.
		StandIn.await(() -> "Calculate".contentEquals(next.getText()));
		next.performClick(); // SetOrderDiscounts
	}

	/** Accepts the terms and submits the order; returns the payment window's intent. */
	private Intent submit() {
		View order = wizard.findViewById(AppResourceIds.IdRes.wizard_next);

		// Terms not accepted: the order button is off.
		assertFalse(order.isEnabled());
		assertTrue(shown().toString(), shown().contains("I accept the terms of sale *"));

		// The first CheckBox on the confirmation step is the terms box; ticking it turns the order
		// button on.
		StandIn.find(root, CheckBox.class, new ArrayList<CheckBox>()).get(0).performClick();
		assertTrue(order.isEnabled());
		order.performClick();
		// peekNextStartedActivity leaves the intent queued, and the get on the next line takes it.
		StandIn.await(() -> shadowOf(wizard).peekNextStartedActivity() != null);
		Intent payment = shadowOf(wizard).getNextStartedActivity();
		assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
		return payment;
	}

	/** Goes from the cart through the steps with pick-up and the given payment method to the confirmation. */
	private void toConfirmation(int paymentMethod) {
		openFromCart();
		// The cart's two units of product 101 are shown as 2 kg at 2.40.
		assertTrue(shown().toString(), shown().contains("2 kg x 2.40"));

		next("Courier");
		Spinner methods = StandIn.find(root, Spinner.class, new ArrayList<Spinner>()).get(0);
		// Position 1 of the delivery spinner is pick-up, confirmed by the awaited "Pick up in the
		// shop" text.
		methods.setSelection(1);
		StandIn.await(() -> shown().contains("Pick up in the shop"));
		next("Cash on delivery");
		StandIn.find(root, Spinner.class, new ArrayList<Spinner>()).get(0).setSelection(paymentMethod);
		// The pick is sent to the server; its answer carries the chosen method.
		String code = wizard.getOrderResult().getAvailablePaymentMethods().getPaymentMethods().get(paymentMethod).getCode();
		// The method is sent to the server, and the await lasts until the server's answer carries
		// it. Clicking next before that could show the confirmation with the previously set
		// method.
		StandIn.await(() -> code.equals(wizard.getOrderResult().getPaymentInfo().getPayment().getMethodCode()));
		List<String> confirmation = List.of("Calculate", "Pick up in the shop");
		wizard.findViewById(AppResourceIds.IdRes.wizard_next).performClick();
		// The confirmation step is the one whose button reads "Calculate" and that repeats the
		// pick-up choice.
		StandIn.await(() -> shown().containsAll(confirmation));
		assertTrue(shown().toString(), shown().containsAll(confirmation));
	}

	/** Fills the cart and opens the wizard from the start window (its Cart tile, the cart's Buy); waits for the order summary. */
	private void openFromCart() {
		fillCart();
		StandIn.tap(start.getWindow().getDecorView(), "Cart");
		Activity cart = StandIn.next(start);
		// The cart loads its entries before Buy is tapped, and the await on the cart's text covers
		// that load.
		StandIn.await(() -> StandIn.texts(cart.getWindow().getDecorView()).contains("Red apple"));
		StandIn.tap(cart.findViewById(AppResourceIds.IdRes.buy_button), "Buy");
		wizard = (FullOrderActivity) StandIn.next(cart);
		root = wizard.getWindow().getDecorView();
		// The wizard's first step is ready once it shows the cart's product.
		StandIn.await(() -> shown().contains("Red apple"));
	}

	/** The dialogs of the wizard's current step. */
	private FragmentManager step() {
		// The step's dialogs are added to the step fragment's child manager, not to the
		// activity's, so they are looked up under the fragment with this tag.
		return wizard.getSupportFragmentManager().findFragmentByTag("WizardActivity:step_fragment").getChildFragmentManager();
	}

	private static View dialog(FragmentManager host, String tag) {
		// The dialog fragment may be added after the click that requests it, so the await comes
		// first; the decor view of its Dialog is returned.
		StandIn.await(() -> host.findFragmentByTag(tag) != null);
		return ((DialogFragment) host.findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
	}

	private static void type(View field, String text) {
		// Types into the first EditText under the view, so labelled wrappers work as well as bare
		// fields.
		StandIn.find(field, EditText.class, new ArrayList<EditText>()).get(0).setText(text);
	}

	private List<String> paymentMessage(Intent payment) {
		// setup() runs the activity's lifecycle through resume; the payment is handled there, and
		// its outcome is shown in the dialog read below.
		return paymentMessage(Robolectric.buildActivity(PaymentActivity.class, payment).setup().get());
	}

	private List<String> paymentMessage(PaymentActivity paying) {
		// The payment result dialog is registered under "PaymentActivity.DIALOG_TAG" in the
		// activity's own fragment manager.
		return StandIn.texts(dialog(paying.getSupportFragmentManager(), "PaymentActivity.DIALOG_TAG"));
	}

	private void next(String awaited) {
		// Clicks next, and the await on the text means the next step's content has been shown
		// before the caller continues.
		wizard.findViewById(AppResourceIds.IdRes.wizard_next).performClick();
		StandIn.await(() -> shown().contains(awaited));
	}

	private List<String> shown() {
		// Reads the current texts at each call, so awaits that call it see every update.
		return StandIn.texts(root);
	}
}
