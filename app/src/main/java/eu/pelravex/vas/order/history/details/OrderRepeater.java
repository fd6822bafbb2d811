package eu.pelravex.vas.order.history.details;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.cart.CartProductsListener;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.order.history.RepeatOrderDialog;
import eu.pelravex.vas.order.history.RepeatOrderProduct;
import eu.pelravex.vas.order.history.UnitsSelectionListener;
import eu.pelravex.vas.product.ProductListAdder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lets the user repeat a past order's products. setOrders stores the products and attaches this
 * object as the listener for the repeat dialog tag; showRepeatDialog then requests product units,
 * and the reply reaches onUnitsSelected through accept. That method passes the units to each
 * product and shows the dialog. On a button click, negative does nothing, neutral sends the chosen
 * products to the cart, and any other button sends them to the product list adder.
 */
public class OrderRepeater extends DialogEventAdapter implements Consumer {
	private CartProductsListener cart;
	private ProductListAdder productService;
	/**
	 * Null until setOrders; onUnitsSelected iterates it, so setOrders must run before
	 * showRepeatDialog.
	 */
	private Collection<? extends UnitsSelectionListener> orders;
	private Requester<? extends ProductUnits, Void> repeatOperation;
	private DialogManager dialogManager;

	public OrderRepeater(CartProductsListener cart, ProductListAdder productService, Requester<? extends ProductUnits, Void> repeatOperation, DialogManager dialogManager) {
		this.cart = cart;
		this.productService = productService;
		this.repeatOperation = repeatOperation;
		this.dialogManager = dialogManager;
	}

	private void addProducts(int buttonId, List<RepeatOrderProduct> products) {
		List<ProductToAdd> productsToAdd = toProductsToAdd(products);
		// Only the neutral button goes to the cart; every other button that reaches here goes to
		// the product service.
		if (buttonId == DialogInterface.BUTTON_NEUTRAL) {
			addToCart(productsToAdd);
		} else {
			addToProducts(productsToAdd);
		}
	}

	private void addToProducts(List<ProductToAdd> productsToAdd) {
		productService.addProducts(productsToAdd);
	}

	private void addToCart(List<ProductToAdd> productsToAdd) {
		cart.onProductsToAddChanged(productsToAdd);
	}

	private List<ProductToAdd> toProductsToAdd(List<RepeatOrderProduct> products) {
		// Sized to the input, so the list keeps the dialog's product order.
		List<ProductToAdd> productsToAdd = new ArrayList<ProductToAdd>(products.size());
		for (RepeatOrderProduct o : products) {
			// Each chosen product keeps its ID, quantity, optional ID and options.
			productsToAdd.add(new ProductToAdd(o.getId(), o.getAmount(), o.getOptionalId(), o.getAttributes()));
		}
		return productsToAdd;
	}

	public void showRepeatDialog() {
		// The unit request takes no argument; its reply arrives at accept.
		repeatOperation.request(this, null);
	}

	@Override
	public void onButtonClicked(ButtonClickEvent event, int buttonId, DialogFragment source) {
		if (buttonId != DialogInterface.BUTTON_NEGATIVE) {
			// The chosen products come from the event arguments under the dialog's key; a missing
			// or empty list adds nothing.
			List<RepeatOrderProduct> products = event.getArgs().getParcelableArrayList("RepeatOrderDialog.ARG_PRODUCTS");
			if (!CollectionUtils.isEmpty(products)) {
				addProducts(buttonId, products);
			}
		}
	}

	@Override
	public void accept(Object data) {
		onUnitsSelected((ProductUnits) data);
	}

	public void onUnitsSelected(ProductUnits units) {
		// Each product receives the units before the dialog is built, so the dialog sees the
		// updated products.
		for (UnitsSelectionListener o : orders) {
			o.onUnitsSelected(units);
		}

		RepeatOrderDialog orderRepeatDialog = RepeatOrderDialog.newInstance(this.orders);
		// The same tag as in setOrders, so button clicks come back to this listener.
		dialogManager.showDialogAsync("OrderRepeater.order_repeat_dialog", orderRepeatDialog, this);
	}

	public void setOrders(Collection<? extends UnitsSelectionListener> orders) {
		this.orders = orders;
		// Runs on every setOrders call, so each new order load attaches this repeater again.
		this.dialogManager.attachListener("OrderRepeater.order_repeat_dialog", this);
	}
}
