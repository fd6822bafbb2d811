/*
 * Binds an order summary to the total-price view. Each bind sets the currency, the products' gross
 * price and the label size. The discounted price and a formatted description are added only when
 * the summary has discount info. Styling is a text color taken from the style node given to
 * initialize.
 */
package eu.pelravex.vas.order.summary;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.TotalPriceView;
import eu.pelravex.vas.order.model.DiscountInfo;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.ui.StyledViewBinder;

/**
 * Sets the gross price, currency and discount of an {@link OrderSummary} to the
 * {@link TotalPriceView}
 */
public class TotalPriceHolder extends StyledViewBinder<OrderSummary, TotalPriceView> {

    private final Money.Currency currency;

    public TotalPriceHolder(View parentView, Money.Currency currency) {
        // The holder is tied to the view with id order_summary_total inside the given parent, so
        // the parent layout must contain it.
        super(parentView, AppResourceIds.IdRes.order_summary_total);
        this.currency = currency;
    }

    @Override
    protected void bindValue(TotalPriceView memberView, OrderSummary summary) {
        memberView.setCurrency(currency);
        memberView.setGrossPrice(summary.getOrder().getProductsPriceGross());
        // Label size comes from a dimension resource in pixels on every bind, not from the style
        // sheet.
        memberView.setLabelTextSize(memberView.getContext().getResources().getDimensionPixelSize(R.dimen.labeled_text_text_size));
        // Discount fields are set only when the summary reports discount info.
        if (summary.hasDiscountInfo()) {
            DiscountInfo discountInfo = summary.getDiscountInfo();
            memberView.setDiscountedPrice(discountInfo.getDiscountedPrice());
            String description = discountInfo.getDescription();
            // Null or empty descriptions are skipped, so a discount can show its price with no
            // description text.
            if (!TextUtils.isEmpty(description)) {
                Context context = memberView.getContext();
                // The description is passed as the argument of the discount_description format
                // string.
                memberView.setDescription(context.getString(AppResourceIds.StringIds.discount_description, description));
            }
        }
    }

    @Override
    protected Styleable createStyleable(StyleNode styleNode) {
        // The styleable returned here carries only text color from the given node.
        return styleNode.getStyleable(TextColorStyle.class);
    }
}
