/*
 * Spinner selection handler for delivery methods. It finds its label and spinner views in the
 * given root view and installs a DeliveryMethodSpinnerAdapter with itself as the item selection
 * listener.
 */
package eu.pelravex.vas.order.address.delivery;

import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.app.context.AppSettings;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.model.AvailableDeliveryMethods;
import eu.pelravex.vas.order.payment.SpinnerSelectionHandler;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

import java.util.List;

public abstract class DeliveryMethodSpinnerBase extends SpinnerSelectionHandler<AvailableDeliveryMethods.DeliveryMethod> {
    private final DeliveryMethodLabel label;
    private Money.Currency currency;

    public DeliveryMethodSpinnerBase(View rootView, String labelText, Money.Currency currency, AppSettings settings) {
        this.currency = currency;
        label = (DeliveryMethodLabel) rootView.findViewById(AppResourceIds.IdRes.delivery_method);
        SimpleLabeledInputSpinner input = (SimpleLabeledInputSpinner) rootView.findViewById(AppResourceIds.IdRes.delivery_method_spinner);
        setBinder(new DeliveryMethodSpinnerAdapter(input, label, labelText, this, currency, settings));
    }

    @Override
    public void bind(List<AvailableDeliveryMethods.DeliveryMethod> content, StyleChildren contentStyle,
                     StyleChildren nestedStyle) {
        // With exactly one method the label shows its undiscounted price, for example 4.99 for a
        // single method at that price. With zero or several methods the label price is cleared.
        // The label is set before the base binding runs.
        label.setPrice(content.size() == 1 ? content.get(0).toMoney(currency).toString() : "");
        super.bind(content, contentStyle, nestedStyle);
    }
}
