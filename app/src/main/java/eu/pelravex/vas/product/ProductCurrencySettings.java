/*
 * Holds a currency and one flag; isEnabled returns the flag, and the flag is passed along with the
 * currency when a MoneyFormatter is made.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.logic.money.Money;

public class ProductCurrencySettings {

    private Money.Currency currency;
    private boolean flag;

    public ProductCurrencySettings(Money.Currency currency, boolean flag) {
        this.currency = currency;
        this.flag = flag;
    }

    public Money.Currency getCurrency() {
        return currency;
    }

    public boolean isEnabled() {
        return flag;
    }

}
