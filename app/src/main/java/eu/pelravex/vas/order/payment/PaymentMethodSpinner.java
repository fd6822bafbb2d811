/*
 * Spinner handler for payment methods that builds its binder from the spinner and method views in
 * the given layout, preselecting the default method code; subclasses decide what a selection does.
 */
package eu.pelravex.vas.order.payment;

import android.view.View;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.order.LabeledMethodView;
import eu.pelravex.vas.order.model.AvailablePaymentMethods;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

/**
 * Handler for payment method spinner
 */
public abstract class PaymentMethodSpinner extends SpinnerSelectionHandler<AvailablePaymentMethods.PaymentMethod> {

    protected PaymentMethodSpinner(final View view, final String defaultMethod) {
        // Both views are looked up by id in the passed view, so the layout must contain them.
        setBinder(new PaymentMethodSpinnerAdapter((SimpleLabeledInputSpinner) view.findViewById(AppResourceIds.IdRes.payment_methods_spinner),
                (LabeledMethodView) view.findViewById(AppResourceIds.IdRes.payment_method),
                defaultMethod, this));
    }
}
