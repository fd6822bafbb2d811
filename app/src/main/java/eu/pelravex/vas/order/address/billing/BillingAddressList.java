/*
 * Address book list adapter for billing where every entry is offered and each row shows the text
 * that textOf produces for the entry.
 */
package eu.pelravex.vas.order.address.billing;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.adapters.TextBindingAdapter;
import eu.pelravex.vas.order.address.AddressListAdapter;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;

public class BillingAddressList extends AddressListAdapter {
    public BillingAddressList(Context context, StyleChildren styleSheet) {
        super(context, styleSheet, new AddressNameAdapter());
    }

    @Override
    protected boolean isAvailable(AddressBookExpanded.Address address) {
        // No billing filter applies, so every entry counts as available.
        return true;
    }

    private static class AddressNameAdapter extends TextBindingAdapter<AddressBookExpanded.Address> {
        @Override
        protected String getText(AddressBookExpanded.Address address) {
            return textOf(address);
        }
    }
}
