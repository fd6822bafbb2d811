/*
 * Exposes the quantity unit that price formatting passes to the money formatter.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.quantity.QuantityUnit;

public interface HasQuantityUnit {

    QuantityUnit getQuantityUnit();

}
