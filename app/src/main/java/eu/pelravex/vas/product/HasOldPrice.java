/*
 * Exposes the previous price amount that OldPriceFiller shows struck through.
 */
package eu.pelravex.vas.product;

import java.math.BigDecimal;

public interface HasOldPrice {

	BigDecimal getOldPriceAmount();

}
