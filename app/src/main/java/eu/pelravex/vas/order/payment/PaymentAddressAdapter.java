/*
 * Address selection handler for the payment step; it reports no selected address, so the base
 * handler always works with a null selection.
 */
package eu.pelravex.vas.order.payment;

import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.order.address.billing.AddressSelectionHandler;
import eu.pelravex.vas.wizard.model.WizardController;

class PaymentAddressAdapter extends AddressSelectionHandler {

    final OrderPaymentFragment fragment;

    PaymentAddressAdapter(final OrderPaymentFragment fragment, final WizardController controller) {
        super(controller);
        this.fragment = fragment;
    }

    @Override
    protected Address getSelectedAddress() {
        return null;
    }
}
