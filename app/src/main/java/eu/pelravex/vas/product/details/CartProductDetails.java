package eu.pelravex.vas.product.details;

import eu.pelravex.vas.cart.CartObservableProvider;
import eu.pelravex.vas.cart.CartProductAdder;
import eu.pelravex.vas.cart.ui.controls.QuantityChangeListener;
import eu.pelravex.vas.h.TextListenerProvider;

/**
 * Host contract for cart-aware details: quantity changes, a cart observable, a text listener, and
 * a cart for adding products.
 */
public interface CartProductDetails extends QuantityChangeListener, CartObservableProvider, TextListenerProvider {
	CartProductAdder getCart();
}
