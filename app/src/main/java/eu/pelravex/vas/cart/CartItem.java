/*
 * A product that may already be in the cart, identified by an entry id.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.product.OrderableProduct;

public interface CartItem extends OrderableProduct {
    Long getEntryId();
}
