/*
 * Billing address handler for the quick order. The address it reports is the item selected in the
 * owner's invoice spinner, wrapped in a new Address. Finishing hands over to the owner's delayed
 * wizard refresh.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.order.address.billing.AddressSelectionHandler;
import eu.pelravex.vas.wizard.model.WizardController;

class InvoiceAddressCallback extends AddressSelectionHandler {
    final QuickOrderFragment owner;

    InvoiceAddressCallback(QuickOrderFragment owner, WizardController controller) {
        super(controller);
        this.owner = owner;
    }

    @Override
    protected Address getSelectedAddress() {
        // Works only once fillAddressAdapters has installed the invoice adapter, since the
        // selection is read from that adapter.
        return new Address(owner.getSelectedAddress(owner.getSelectedInvoiceAddresses()));
    }

    @Override
    protected void finish() {
        owner.scheduleRefresh();
    }
}
