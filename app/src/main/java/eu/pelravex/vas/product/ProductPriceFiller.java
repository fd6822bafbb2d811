/*
 * Base binder for price text. formatText casts the bound value to P, getAmount picks the amount,
 * and the money formatter formats that amount with the value's own quantity unit.
 */
package eu.pelravex.vas.product;

import android.view.View;

import eu.pelravex.vas.logic.money.MoneyFormatter;
import eu.pelravex.vas.ui.TextViewBinder;

import java.math.BigDecimal;

public abstract class ProductPriceFiller<P extends HasQuantityUnit> extends TextViewBinder {

    private MoneyFormatter moneyFormatter;

    public ProductPriceFiller(View view, int viewId, String name, MoneyFormatter moneyFormatter) {
        super(view, viewId, name);
        this.moneyFormatter = moneyFormatter;
    }

    protected CharSequence formatPrice(P value) {
        BigDecimal moneyAmount = getAmount(value);
        // Subclasses choose only the amount; the unit always comes from the value itself.
        return moneyFormatter.format(moneyAmount, value.getQuantityUnit());
    }

    protected abstract BigDecimal getAmount(P value);

    @SuppressWarnings("unchecked")
    @Override
    protected CharSequence formatText(Object value) {
        return formatPrice((P) value);
    }
}
