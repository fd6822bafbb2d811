/*
 * Currency display settings: the currency, an enabled flag and a compact flag.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.logic.money.Money;

public interface CurrencySettings {

	Money.Currency getCurrency();

	boolean isEnabled();

	boolean isCompact();

}
