/*
 * Click handler for the merchant details button; each click delegates to the
 * MerchantMenuItemListener created in CategoriesMenuView.setupMerchantDetails.
 */
package eu.pelravex.vas.categories.tree;

import android.view.View;

import eu.pelravex.vas.about.MerchantMenuItemListener;

class MerchantDetailsClickListener implements View.OnClickListener {
	final CategoriesMenuView menuView;
	final MerchantMenuItemListener merchantDetails;

	MerchantDetailsClickListener(CategoriesMenuView menuView, MerchantMenuItemListener merchantDetails) {
		this.menuView = menuView;
		this.merchantDetails = merchantDetails;
	}

	@Override
	public void onClick(View v) {
		merchantDetails.openMerchantDetails();
	}
}
