/*
 * Builds the intent a shop-list widget click fires. The parent WidgetIntentFactory builds the base
 * intent, and an optional EmbAppShopList is then added as an extra. getLauncherClass tells the
 * parent to route through ShopListsWidgetActivityLauncher.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.vas.appwidget.WidgetActivityLauncher;
import eu.pelravex.vas.appwidget.WidgetIntentFactory;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.windows.VasWindows;

public class ShopListProductsWidgetLauncher extends WidgetIntentFactory {

	private EmbAppShopList shopList;

	public ShopListProductsWidgetLauncher(EmbAppShopList shopList) {
		super();
		this.shopList = shopList;
	}

	@Override
	public Intent createLauncherIntent(Context context, VasWindows.Activities activity, String shopKey) {
		Intent intent = super.createLauncherIntent(context, activity, shopKey);
		// A null list, which ShopListWidgetViews passes, leaves the base intent without the
		// selected-list extra.
		if (shopList != null) {
			intent.putExtra("ShopListProductsActivity.SELECTED_LIST", shopList);
			// The receiver needs this class loader to unparcel the EmbAppShopList from the extras.
			intent.setExtrasClassLoader(EmbAppShopList.class.getClassLoader());
		}
		return intent;
	}

	@Override
	protected Class<? extends WidgetActivityLauncher> getLauncherClass() {
		return ShopListsWidgetActivityLauncher.class;
	}

}
