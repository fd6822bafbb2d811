/*
 * Currency and unit settings for product details, plus one flag that is passed in at construction
 * and reported by isCompact.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.product.ProductCurrencySettings;
import eu.pelravex.vas.product.CurrencySettings;

public class ProductDetailsSettings extends ProductCurrencySettings implements CurrencySettings {
    /**
     * Value returned by isCompact; it is fixed at construction.
     */
    private boolean enabled;

    public ProductDetailsSettings(Money.Currency currency, boolean showUnitsOnList, boolean enabled) {
        super(currency, showUnitsOnList);
        this.enabled = enabled;
    }

    @Override
    public boolean isCompact() {
        return this.enabled;
    }


}
