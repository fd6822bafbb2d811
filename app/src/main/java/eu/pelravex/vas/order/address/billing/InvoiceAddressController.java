/*
 * Invoice address spinner field using the invoice address layout; whenever the field needs a new
 * address it starts from an Address with default, empty details.
 */
package eu.pelravex.vas.order.address.billing;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.order.address.AddressSpinnerField;

public class InvoiceAddressController extends AddressSpinnerField {
    public InvoiceAddressController(ResultListener resultReceiver, StyleChildren style) {
        super(AppResourceIds.LayoutIds.order_invoice_address, resultReceiver, style);
    }

    @Override
    protected AbstractAddress createAddress() {
        return bindPostCodeValidation();
    }

    protected Address bindPostCodeValidation() {
        // A fresh details object on each call, so no two created addresses share one.
        return new Address(new AbstractAddress.AddressDetails());
    }
}
