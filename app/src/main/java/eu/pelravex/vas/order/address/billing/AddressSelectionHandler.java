/*
 * Consumes a single query response by storing the address a subclass supplies on the wizard's
 * order result and then moving the wizard on without a choice.
 */
package eu.pelravex.vas.order.address.billing;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.wizard.model.WizardController;

public abstract class AddressSelectionHandler implements Consumer {
    private WizardController<OrderPackage> wizard;

    protected abstract Address getSelectedAddress();

    protected AddressSelectionHandler(WizardController<OrderPackage> wizard) {
        this.wizard = wizard;
    }

    public void handleResponse(SingleQueryResponse response) {
        // The response content is not read; its arrival alone triggers storing the subclass's
        // address.
        wizard.getData().getOrderResult().setAddress(getSelectedAddress());
        finish();
    }

    protected void finish() {
        wizard.continueWithoutChoice();
    }

    @Override
    public void accept(Object o) {
        // Any argument that is not a SingleQueryResponse fails with ClassCastException.
        handleResponse((SingleQueryResponse)o);
    }
}
