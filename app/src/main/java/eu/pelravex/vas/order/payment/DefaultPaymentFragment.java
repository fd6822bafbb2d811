/*
 * Concrete payment step whose billing part is a BillingAddressFragment, which OrderPaymentFragment
 * adds as a child on first creation.
 */
package eu.pelravex.vas.order.payment;

import eu.pelravex.vas.order.address.AddressSelectionFragment;
import eu.pelravex.vas.order.address.billing.BillingAddressFragment;

/**
 * Default payment step
 */
public class DefaultPaymentFragment extends OrderPaymentFragment {

    @Override
    protected AddressSelectionFragment createAddressFragment() {
        return new BillingAddressFragment();
    }
}
