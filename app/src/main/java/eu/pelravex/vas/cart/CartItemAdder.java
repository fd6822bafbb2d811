/*
 * Adds a cart item, or changes its quantity if it is already pending.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.model.objects.ProductToAdd;

import java.math.BigDecimal;
import java.util.List;

public interface CartItemAdder {

    void addOrIncrease(CartItem item, BigDecimal quantity, List<ProductToAdd> productsToAdd);
}
