/*
 * Applies a new quantity to a cart item through the given adder.
 */
package eu.pelravex.vas.cart;

import java.math.BigDecimal;

public interface CartItemUpdater {

    void applyUpdate(CartItemAdder cartList, CartItem item, BigDecimal updatedQuantity);
}
