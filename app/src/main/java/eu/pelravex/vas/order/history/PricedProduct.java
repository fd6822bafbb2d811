package eu.pelravex.vas.order.history;

import eu.pelravex.vas.product.options.FlaggedProduct;

import java.math.BigDecimal;

/**
 * A flagged product that also exposes a quantity.
 */
public interface PricedProduct extends FlaggedProduct {
	public BigDecimal getQuantity();
}
