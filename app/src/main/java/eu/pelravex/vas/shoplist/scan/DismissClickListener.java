/*
 * Dialog button listener that finishes the given scan activity for any button it is attached to.
 */
package eu.pelravex.vas.shoplist.scan;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final ScanAndAddToShopListActivity activity;

	DismissClickListener(ScanAndAddToShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
