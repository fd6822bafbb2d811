/*
 * Product list settings that add a collapsible option, reported through
 * CurrencySettings.isCompact, to the currency, units and flag settings.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.product.CurrencySettings;

public class ProductsListFullParams extends ProductsListCurrencyParams implements CurrencySettings {

    private boolean collapsible;

    public ProductsListFullParams(Money.Currency currency, boolean showUnits, boolean flagged, boolean collapsible) {
        super(currency, showUnits, flagged);
        this.collapsible = collapsible;
    }

    @Override
    public boolean isCompact() {
        // Compact mode equals the collapsible flag given to the constructor.
        return collapsible;
    }
}
