/*
 * Widget actions, each naming the window it opens and how it adds the widget's shop list data to
 * the launch intent. WidgetActivityLauncher picks a constant by window name. WindowLaunchCallback
 * calls manipulateIntent before the app id extras are added.
 */
package eu.pelravex.vas.appwidget;

import android.content.Intent;
import android.os.Parcelable;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.shoplist.search.SearchAndAddToShopListActivity;
import eu.pelravex.vas.windows.VasWindows;

public enum WidgetLauncherIntent {
	SHOP_LIST_PRODUCTS {

		@Override
		public VasWindows.Activities getActivity() {
			return VasWindows.Activities.SHOP_LIST_PRODUCTS;
		}

		@Override
		public void manipulateIntent(Intent intent, Parcelable shopListData) {
			// The data is passed as is, even when it is null.
			intent.putExtra("ShopListProductsActivity.SELECTED_LIST", shopListData);
		}
	},
	CREATE_NEW_LIST {

		@Override
		public VasWindows.Activities getActivity() {
			return VasWindows.Activities.CREATE_SHOP_LIST;
		}

		// Creating a list needs no existing data, so the intent is left unchanged.
		@Override
		public void manipulateIntent(Intent intent, Parcelable shopListData) {

		}
	},
	SCAN_AND_ADD_TO_SHOP_LIST {

		@Override
		public VasWindows.Activities getActivity() {
			return VasWindows.Activities.SCAN_AND_ADD_TO_SHOP_LIST;
		}

		@Override
		public void manipulateIntent(Intent intent, Parcelable shopListData) {
			intent.putExtra("WindowName", VasWindows.Activities.SCAN_AND_ADD_TO_SHOP_LIST.getWindowName());
			intent.putExtra("ScanAndAddToShopListActivity$ShopListExtra", shopListData);
			// The class loader lets the receiver unparcel the EmbAppShopList extra.
			intent.setExtrasClassLoader(EmbAppShopList.class.getClassLoader());
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
	},
	SEARCH_AND_ADD_TO_SHOP_LIST {

		@Override
		public VasWindows.Activities getActivity() {
			return VasWindows.Activities.SEARCH_AND_ADD_TO_SHOP_LIST;
		}

		@Override
		public void manipulateIntent(Intent intent, Parcelable shopListData) {
			// Only an EmbAppShopList supplies an id; any other data, or null, leaves the intent
			// unchanged.
			if (shopListData instanceof EmbAppShopList) {
				SearchAndAddToShopListActivity.createShopListIdExtra(((EmbAppShopList) shopListData).getId()).handleIntent(intent);
			}
		}
	};

    public abstract VasWindows.Activities getActivity();
	
	public abstract void manipulateIntent(Intent intent, Parcelable shopListData);
}
