/*
 * Formats a value's current price into the current_price text view, under the style name Price,
 * with the given money formatter.
 */
package eu.pelravex.vas.product;

import android.view.View;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.logic.money.MoneyFormatter;

import java.math.BigDecimal;

public class CurrentPriceFiller<P extends HasCurrentPrice & HasQuantityUnit> extends ProductPriceFiller {

	public static final int CURRENT_PRICE = AppResourceIds.IdRes.current_price;

	public CurrentPriceFiller(View view, MoneyFormatter moneyFormatter) {
        super(view, CURRENT_PRICE, "Price", moneyFormatter);
    }

	protected BigDecimal getCurrentPrice(P value) {
        return value.getPriceValue();
    }

	@SuppressWarnings("unchecked")
	@Override
	protected BigDecimal getAmount(HasQuantityUnit value) {
		// The parent passes values as HasQuantityUnit; the unchecked cast assumes every bound
		// value also has a current price.
		return getCurrentPrice((P) value);
	}

}
