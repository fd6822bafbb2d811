/*
 * Takes a delivery order result, copies it into the order data and redraws the delivery params. It
 * then requests payment with the selected payment method.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.order.ExtendedOrderResult;

class OrderResultListener implements Consumer {
    final QuickOrderFragment owner;

    OrderResultListener(QuickOrderFragment owner) {
        this.owner = owner;
    }

    public void onResult(ExtendedOrderResult result) {
        owner.applyOrderResult(result);
        owner.submitWithPaymentMethod();
    }

    @Override
    public void accept(Object result) {
        // Any value is cast, so a result of another type throws ClassCastException.
        onResult((ExtendedOrderResult) result);
    }
}
