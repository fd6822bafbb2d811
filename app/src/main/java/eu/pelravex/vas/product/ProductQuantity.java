package eu.pelravex.vas.product;

import eu.pelravex.vas.quantity.Quantity;

/**
 * Api of products which quantity is known.
 */
public interface ProductQuantity extends OrderableProduct {

    /**
     * quantity of given product
     */
    Quantity getQuantity();

}
