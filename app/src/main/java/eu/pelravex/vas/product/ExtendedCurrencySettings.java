/*
 * Adds the compact flag to the base currency and enabled flag, which together satisfy
 * CurrencySettings.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.logic.money.Money;

public class ExtendedCurrencySettings extends ProductCurrencySettings implements CurrencySettings {

    private boolean compact;

    public ExtendedCurrencySettings(Money.Currency currency, boolean flag, boolean compact) {
        super(currency, flag);
        this.compact = compact;
    }

    @Override
    public boolean isCompact() {
        return compact;
    }

}
