/*
 * Combines name, description, id, unit, old price and current price, the values the product
 * fillers read.
 */
package eu.pelravex.vas.product;

import eu.pelravex.android.style.Named;
import eu.pelravex.vas.items.Describable;
import eu.pelravex.vas.items.Identifiable;

public interface ProductDisplayable extends Named, Describable, Identifiable, HasQuantityUnit, HasOldPrice, HasCurrentPrice {

}
