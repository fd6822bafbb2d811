/*
 * Receives a recalculated per-unit product price.
 */
package eu.pelravex.vas.product.options.params;

import eu.pelravex.vas.logic.money.Money;

public interface PriceListener
{
	void onPriceChanged(Money price);
}
