/*
 * Completion handler whose stored address is read from the owning fragment's entered address when
 * the response arrives, not when the request is sent.
 */
package eu.pelravex.vas.order.address.billing;

import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.wizard.model.WizardController;

class BillingAddressResultHandler extends AddressSelectionHandler {
    final BillingAddressFragment owner;

    BillingAddressResultHandler(BillingAddressFragment owner, WizardController controller) {
        super(controller);
        this.owner = owner;
    }

    @Override
    protected Address getSelectedAddress() {
        return (Address) owner.getEnteredAddress();
    }
}
