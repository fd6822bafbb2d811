/*
 * Handles a payment info result. It copies payment info and terms into the order data and
 * reselects the payment spinner by the returned method name. It then sends the billing address
 * when the current auth level allows the address book, and otherwise schedules the delayed wizard
 * refresh.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.order.model.SimpleOrderResult;

class SimpleOrderResultListener implements Consumer {
    final QuickOrderFragment owner;

    SimpleOrderResultListener(QuickOrderFragment owner) {
        this.owner = owner;
    }

    public void onResult(SimpleOrderResult result) {
        owner.onLocationSelected().copyPaymentInfoAndTerms(result);
        // Runs after the copy, so getPaymentName returns the method name from this result.
        owner.paymentMethodPicker.selectItem(owner.getPaymentName());
        if (owner.isAddressBookAvailable()) {
            owner.submitWithAddress();
        } else {
            owner.scheduleRefresh();
        }
    }

    @Override
    public void accept(Object result) {
        onResult((SimpleOrderResult) result);
    }
}
