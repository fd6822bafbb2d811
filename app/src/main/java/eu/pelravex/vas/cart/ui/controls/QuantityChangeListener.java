/*
 * Callback that receives the cart entry and its new quantity after each edit.
 */
package eu.pelravex.vas.cart.ui.controls;

import eu.pelravex.vas.cart.CartItem;
import eu.pelravex.vas.quantity.Quantity;

public interface QuantityChangeListener {
	void onCartQuantityChanged(CartItem order, Quantity quantity);
}
