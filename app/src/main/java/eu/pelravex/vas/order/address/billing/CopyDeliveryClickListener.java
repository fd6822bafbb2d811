/*
 * Click listener that forwards each click to the billing fragment, which copies the delivery
 * address into the billing form.
 */
package eu.pelravex.vas.order.address.billing;

import android.view.View;

class CopyDeliveryClickListener implements View.OnClickListener {
    final BillingAddressFragment fragment;

    CopyDeliveryClickListener(BillingAddressFragment billingAddressFragment) {
        this.fragment = billingAddressFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.isNewAddressEntered();
    }
}
