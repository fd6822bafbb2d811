/*
 * Exposes a current price amount for CurrentPriceFiller to format.
 */
package eu.pelravex.vas.product;

import java.math.BigDecimal;

public interface HasCurrentPrice {

	BigDecimal getPriceValue();

}
