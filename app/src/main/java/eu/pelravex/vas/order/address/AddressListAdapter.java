/*
 * Spinner adapter for address-book entries that marks addresses failing the availability check as
 * unavailable. Their label gets a parenthesized unavailable suffix, isEnabled disables their rows,
 * and when bound their second text line gets a help-icon listener with the explanation. Plain rows
 * and checked rows use separate layouts.
 */
package eu.pelravex.vas.order.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.adapters.DoubleTextAdapter;
import eu.pelravex.vas.adapters.TextBindingAdapter;
import eu.pelravex.vas.ui.HelpIconClickListener;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded.Address;
import eu.pelravex.vas.utils.ResourceUtils;

public class AddressListAdapter extends DoubleTextAdapter<Address> {

	private HelpIconClickListener unavailableHint;

	public AddressListAdapter(Context context, StyleChildren styleNode) {
		this(context, styleNode, new AddressLabelAdapter());
		// This must follow the delegating constructor call, which Java requires to come first; the
		// listener shows the unavailable-address text.
		unavailableHint = new HelpIconClickListener(getContext(), StringIds.order_delivery_address_unavailable_text);
	}

	public AddressListAdapter(Context context, StyleChildren styleNode, TextBindingAdapter<Address> itemTextAdapter) {
		super(context, LayoutIds.double_line_text_item, LayoutIds.checked_double_line_text_item, styleNode, itemTextAdapter);

	}

	@Override
	protected void bindView(int position, Address item, View view) {
		super.bindView(position, item, view);
		if (!isAvailable(item)) {
			TextView text2View = (TextView) view.findViewById(android.R.id.text2);
			unavailableHint.applyTo(text2View);
		}
	}

	/**
	 * Subclasses can override this to narrow availability; isEnabled and bindView both go through
	 * it, but the label suffix in AddressLabelAdapter checks isValid directly.
	 */
	protected boolean isAvailable(Address address) {
		return address.isValid();
	}

	@Override
	public boolean isEnabled(int position) {
		return isAvailable(getItem(position));
	}

	private static class AddressLabelAdapter extends TextBindingAdapter<Address> {
		private String unavailableSuffix(boolean available) {
			return available ? "" : "(" + ResourceUtils.getString(StringIds.unavailable) + ")";
		}

		@Override
		protected String getText(Address item) {
			String main = super.getText(item);
			String suffix = unavailableSuffix(item.isValid());
			// Example: main "Home" on an invalid address gives "Home (…)", and on a valid address
			// gives "Home " with a trailing space because the suffix is empty; an empty main
			// yields the suffix alone.
			return !TextUtils.isEmpty(main) ? main + " " + suffix : suffix;
		}
	}

}
