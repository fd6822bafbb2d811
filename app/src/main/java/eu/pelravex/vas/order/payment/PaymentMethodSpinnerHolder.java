package eu.pelravex.vas.order.payment;

import android.view.View;

/**
 * Spinner handler for the payment fragment: selecting a position requests that payment method for
 * the order through the fragment's operations.
 */
class PaymentMethodSpinnerHolder extends PaymentMethodSpinner {

    final OrderPaymentFragment fragment;

    PaymentMethodSpinnerHolder(final OrderPaymentFragment fragment, final View view, final String defaultMethod) {
        super(view, defaultMethod);
        this.fragment = fragment;
    }

    @Override
    protected void onSelected(final int position) {
        // Position indexes the same method list the fragment bound to the spinner, so it maps to
        // that method's code.
        fragment.operations.requestPayment(
                fragment.onLocationSelected().getAvailablePaymentMethods().getPaymentMethods().get(position).getCode(), fragment.getOrderId());
    }
}
