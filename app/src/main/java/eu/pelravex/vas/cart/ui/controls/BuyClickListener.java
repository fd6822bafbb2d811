/*
 * Buy-button click handler: asks the owning quantity item to reset the widget to the entry's unit
 * value and write that value into the cart.
 */
package eu.pelravex.vas.cart.ui.controls;

import android.view.View;

import eu.pelravex.vas.quantity.QuantityWidget;

class BuyClickListener implements View.OnClickListener {
	final CartQuantityItem owner;
	final QuantityWidget quantityView;
	
	BuyClickListener(CartQuantityItem owner, QuantityWidget quantityView) {
		this.owner = owner;
		this.quantityView = quantityView;
	}
	
	@Override
	public void onClick(View v) {
		owner.resetQuantity(quantityView);
	}
}
