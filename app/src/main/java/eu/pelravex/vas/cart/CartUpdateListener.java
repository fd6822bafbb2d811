/*
 * Receives the summary and the simplified cart produced by a finished cart update.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.cart.model.CartSummary;
import eu.pelravex.vas.model.objects.SimplifiedCart;

public interface CartUpdateListener {
    void onCartUpdated(CartSummary summary, SimplifiedCart objects);
}
