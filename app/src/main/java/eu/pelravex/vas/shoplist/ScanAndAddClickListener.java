/*
 * Click handler on a list row that opens the scan-and-add window for its list. The intent is
 * filled by the fragment's createScanIntentSetter, and the window gets the fragment's app context
 * id.
 */
package eu.pelravex.vas.shoplist;

import android.view.View;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.windows.VasWindows;

class ScanAndAddClickListener implements View.OnClickListener {

	final AbstractShopListsFragment fragment;
	final EmbAppShopList shopList;

	ScanAndAddClickListener(AbstractShopListsFragment fragment,
			EmbAppShopList shopList) {
		this.fragment = fragment;
		this.shopList = shopList;
	}

	@Override
	public void onClick(View v) {
		fragment.getFragmentHelper().getWindowStarter().startWindow("ShopListsFragment:SCAN_FOR_NEW_LIST",
                VasWindows.Activities.SCAN_AND_ADD_TO_SHOP_LIST,
                fragment.createScanIntentSetter(shopList), null, fragment.getEmbAppId(shopList));
	}

}
