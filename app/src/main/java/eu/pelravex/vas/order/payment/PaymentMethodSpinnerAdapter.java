/*
 * Binds payment methods to the labeled spinner and method view. The boolean resource
 * show_payment_method_price chooses between double-line rows and single-line rows; when it is off,
 * the method view's second line is hidden instead of filled.
 */
package eu.pelravex.vas.order.payment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.adapters.DoubleTextAdapter;
import eu.pelravex.vas.adapters.SingleSelectAdapter;
import eu.pelravex.vas.adapters.SingleSpinnerAdapter;
import eu.pelravex.vas.order.LabeledMethodView;
import eu.pelravex.vas.order.LabeledOrderBinder;
import eu.pelravex.vas.order.OrderChoice;
import eu.pelravex.vas.order.model.AvailablePaymentMethods;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

/**
 * Bind as select operation
 */
public class PaymentMethodSpinnerAdapter extends LabeledOrderBinder {

    /**
     * Read from application resources when the instance is created; both createAdapter and
     * bindSecondLine read it.
     */
    private final boolean showPrice = VasContext.getInstance().getBaseContext().getResources()
            .getBoolean(R.bool.show_payment_method_price);

    /**
     * @param spinner spinner of payment methods
     * @param methodView view of the selected method
     * @param defaultMethod code of the initially selected method
     * @param selectionListener listener
     */
    public PaymentMethodSpinnerAdapter(final SimpleLabeledInputSpinner spinner, final LabeledMethodView methodView, final String defaultMethod,
                    final AdapterView.OnItemSelectedListener selectionListener) {
        super(spinner, methodView, defaultMethod, selectionListener);
    }

    @Override
    protected SingleSelectAdapter<AvailablePaymentMethods.PaymentMethod> createAdapter(final Context context, StyleChildren style) {
        // With the flag on, rows use the double-line layouts, a plain one and a checked one;
        // otherwise a single-text spinner adapter is used.
        return showPrice ? new DoubleTextAdapter<AvailablePaymentMethods.PaymentMethod>(context, AppResourceIds.LayoutIds.double_line_text_item,
                        AppResourceIds.LayoutIds.checked_double_line_text_item, style)
                        : new SingleSpinnerAdapter<AvailablePaymentMethods.PaymentMethod>(context, style);
    }

    protected void bindSecondLine(final AvailablePaymentMethods.PaymentMethod choice) {
        if (showPrice) {
            super.bindSecondText(choice);
        } else {
            // INVISIBLE rather than GONE keeps the second line's space, so the method view's
            // height does not change when the price is hidden.
            getMethodView().setSecondTextVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void bindSecondText(final OrderChoice choice) {
        // The cast assumes every choice bound here is a payment method, as this adapter serves the
        // payment method spinner.
        bindSecondLine((AvailablePaymentMethods.PaymentMethod) choice);
    }
}
