/*
 * Formats a value's old price into the old_price text view, under the style name OldPrice, and
 * strikes the text through. Both formatPrice and formatText go through formatOldPrice, so every
 * path gets the strikethrough. getAmount supplies the old price to the parent's formatting.
 */
package eu.pelravex.vas.product;

import android.view.View;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.logic.money.MoneyFormatter;
import eu.pelravex.vas.ui.fonts.FontSpans;

import java.math.BigDecimal;

public class OldPriceFiller<OP extends HasOldPrice & HasQuantityUnit> extends ProductPriceFiller {

    public static final int OLD_PRICE = AppResourceIds.IdRes.old_price;

    public OldPriceFiller(View view, MoneyFormatter moneyFormatter) {
        super(view, OLD_PRICE, "OldPrice", moneyFormatter);
    }

    @Override
    protected CharSequence formatPrice(HasQuantityUnit value) {
        return formatOldPrice((OP) value);
    }

    protected CharSequence formatOldPrice(OP value) {
        CharSequence formattedPrice = super.formatPrice(value);
        // Empty or null text is returned as is, so no span is added to nothing.
        return StringUtils.isNotEmpty(formattedPrice) ? FontSpans.strikethrough(formattedPrice) : formattedPrice;
    }

    @Override
    protected CharSequence formatText(Object value) {
        return formatOldPrice((OP) value);
    }

    @Override
    protected BigDecimal getAmount(HasQuantityUnit value) {
        // Assumes every bound value has an old price; the cast fails otherwise.
        return getOldPrice((OP) value);
    }

    protected BigDecimal getOldPrice(OP value) {
        return value.getOldPriceAmount();
    }

}
