/*
 * Click handler for the scan button that starts the card code scan in the owning fragment.
 */
package eu.pelravex.vas.localitems.loyalty;

import android.view.View;

class ScanButtonClickListener implements View.OnClickListener {

	final AddLoyaltyCardFragment fragment;

	ScanButtonClickListener(AddLoyaltyCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startScan();

	}
}
