/*
 * Currency display settings for the product list, with one extra flag. Item views read it through
 * isFlagged when they build image sections.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.product.ProductCurrencySettings;

public class ProductsListCurrencyParams extends ProductCurrencySettings {

    private boolean flagged;

    public ProductsListCurrencyParams(Money.Currency currency, boolean showUnits, boolean flagged) {
        super(currency, showUnits);
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
