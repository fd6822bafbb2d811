/*
 * Delivery method spinner for the quick order screen. It passes the screen view, the preselected
 * method name, default currency and settings to the base spinner. The fragment reads the chosen
 * position on demand through getPosition.
 */
package eu.pelravex.vas.order.quick;

import android.view.View;

import eu.pelravex.vas.app.context.AppSettings;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.address.delivery.DeliveryMethodSpinnerBase;

class DeliveryMethodView extends DeliveryMethodSpinnerBase {
    final QuickOrderFragment owner;

    DeliveryMethodView(QuickOrderFragment owner, View screenView, String deliveryMethodName,
        Money.Currency defaultCurrency, AppSettings settings) {
        super(screenView, deliveryMethodName, defaultCurrency, settings);
        this.owner = owner;
    }

    @Override
    protected void onSelected(int token) {
    }
}
