/*
 * Sets a quantity as a BigDecimal and reads it back as a Quantity.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.quantity.Quantity;

import java.math.BigDecimal;

public interface QuantityEditable {
    void setQuantity(BigDecimal quantity);

    Quantity toQuantity();
}
