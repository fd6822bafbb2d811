/*
 * Binds available delivery methods to a labelled spinner and hides zero price methods unless the
 * settings allow a single free method. Each row shows the price in the given currency. When a
 * discounted price exists, the regular price appears struck through in a separate view and the
 * main view shows the discounted price. Methods that report themselves unavailable are disabled in
 * the list.
 */
package eu.pelravex.vas.order.address.delivery;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.adapters.DoubleTextAdapter;
import eu.pelravex.vas.adapters.SingleSelectAdapter;
import eu.pelravex.vas.app.context.AppSettings;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.LabeledMethodView;
import eu.pelravex.vas.order.LabeledOrderBinder;
import eu.pelravex.vas.order.model.AvailableDeliveryMethods;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

import java.math.BigDecimal;

public class DeliveryMethodSpinnerAdapter extends LabeledOrderBinder<AvailableDeliveryMethods.DeliveryMethod> {
    private Money.Currency currency;
    /**
     * Read once at construction, so later settings changes do not reach this adapter.
     */
    private final boolean allowZeroPrice;

    public DeliveryMethodSpinnerAdapter(SimpleLabeledInputSpinner spinnerWidget,
                                        LabeledMethodView label, String labelText,
                                        AdapterView.OnItemSelectedListener listener, Money.Currency currency, AppSettings settings) {
        super(spinnerWidget, label, labelText, listener);
        this.currency = currency;
        allowZeroPrice = settings.isShowSingleFreeDeliveryMethod();
    }

    @Override
    protected SingleSelectAdapter<AvailableDeliveryMethods.DeliveryMethod> createAdapter(Context context, StyleChildren styleSheet) {
        return new DeliveryMethodItemAdapter(context, currency, styleSheet);
    }

    @Override
    protected boolean isItemVisible(AvailableDeliveryMethods.DeliveryMethod item) {
        // Visible when the price is not numerically zero or zero prices are allowed. compareTo
        // treats 0 and 0.00 as equal, so with zero prices disallowed a 0.00 method is hidden and a
        // 4.99 method is shown. A null price throws.
        return (BigDecimal.ZERO.compareTo(item.getPrice()) == 0) == false || allowZeroPrice;
    }

    private static class DeliveryMethodItemAdapter extends DoubleTextAdapter<AvailableDeliveryMethods.DeliveryMethod> {
        private Money.Currency currency;

        public DeliveryMethodItemAdapter(Context context, Money.Currency currency, StyleChildren styleSheet) {
            super(context, AppResourceIds.LayoutIds.delivery_method_spinner_selected_item, AppResourceIds.LayoutIds.delivery_method_spinner_dropdown_item, styleSheet);
            this.currency = currency;
        }

        @Override
        protected void bindView(int position, AvailableDeliveryMethods.DeliveryMethod item, View view) {
            super.bindView(position, item, view);
            // Both start null, so a method without a price leaves the price view empty.
            CharSequence discountPrice = null;
            String regularPrice = null;
            // Needs both prices; a discounted price without a base price falls through the next
            // check too and shows nothing.
            if (item.getDiscountedPrice() != null && item.getPrice() != null) {
                // The full price text is first struck through into discountPrice, then
                // regularPrice is replaced by the discounted text for the main price view.
                regularPrice = item.toMoney(currency).toString();
                discountPrice = FontSpans.strikethrough(regularPrice);
                regularPrice = item.toDiscountedMoney(currency).toString();
            } else if (item.getPrice() != null) {
                regularPrice = item.toMoney(currency).toString();
            }
            TextView discount = (TextView) view.findViewById(AppResourceIds.IdRes.discount_text);
            // Layouts without a discount view are tolerated, and a reused row has its old struck
            // through text cleared when no discount applies.
            if (discount != null && discountPrice != null) {
                discount.setText(discountPrice);
                discount.setVisibility(View.VISIBLE);
            } else if (discount != null) {
                discount.setText(null);
            }

            TextView textView = (TextView) view.findViewById(AppResourceIds.IdRes.price);
            if (textView != null) {
                textView.setText(regularPrice);
            }
        }

        @Override
        protected void styleView(View view, StyleChildren style) {
            super.styleView(view, style);
            // The selected view colours both price views with the Spinner SelectedText style.
            TextColorStyle textColorStyle = style.child("Spinner").child("SelectedText").getStyleable(TextColorStyle.class);
            textColorStyle.apply(view.findViewById(AppResourceIds.IdRes.price));
            textColorStyle.apply(view.findViewById(AppResourceIds.IdRes.discount_text));
        }

        @Override
        protected void styleItem(View view, StyleChildren style) {
            super.styleItem(view, style);
            // Dropdown rows colour the same two views with the ListItem Text style.
            TextColorStyle textColorStyle = style.child("ListItem").child("Text").getStyleable(TextColorStyle.class);
            textColorStyle.apply(view.findViewById(AppResourceIds.IdRes.price));
            textColorStyle.apply(view.findViewById(AppResourceIds.IdRes.discount_text));
        }

        @Override
        public boolean isEnabled(int position) {
            // Unavailable methods stay listed but cannot be picked.
            return getItem(position).isAvailable();
        }
    }
}
