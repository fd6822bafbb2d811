package eu.pelravex.vas.shoplist;

import android.support.v4.app.FragmentActivity;

import eu.pelravex.vas.shoplist.model.ShopLists;

/**
 * Simple listener that forces options menu refresh.
 */
public class OptionsMenuRefresher implements ShopListsReceiver {
	private FragmentActivity activity;

	public OptionsMenuRefresher(FragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Will force options menu refresh.
	 * 
	 * @param shopLists (unused) list of shoplists
	 * 
	 * @see eu.pelravex.vas.shoplist.ShopListsReceiver#onShopListsReceived(eu.pelravex.vas.shoplist.model.ShopLists)
	 */
	@Override
	public void onShopListsReceived(ShopLists shopLists) {
		// With a null activity, this call does nothing.
		if (activity != null) {
			// Rebuilding the menu lets menu items that depend on the lists be recreated. The
			// received lists themselves are ignored.
			activity.supportInvalidateOptionsMenu();
		}
	}
}
