/*
 * Accepts a product and a quantity to put into the cart.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.product.OrderableProduct;

import java.math.BigDecimal;

public interface CartProductAdder {
    void addProduct(OrderableProduct product, BigDecimal quantity);
}
