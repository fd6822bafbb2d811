package eu.pelravex.vas.product.options;

import eu.pelravex.vas.product.HasQuantityUnit;
import eu.pelravex.vas.product.IdentifiedProduct;
import eu.pelravex.vas.product.OrderableProduct;

/**
 * A common interface for {@link IdentifiedProduct}, {@link HasQuantityUnit} and {@link OrderableProduct}
 */
public interface OptionedProduct extends HasQuantityUnit, OrderableProduct, IdentifiedProduct {

}
