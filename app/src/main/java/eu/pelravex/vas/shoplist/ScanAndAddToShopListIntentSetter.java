/*
 * Fills the intent that opens scanning for an existing list. The caller tag comes from the
 * fragment's getCallerTag for this intent and list, and the list goes in as a parcelable extra. It
 * sets the same flags and scan action as the setter used for a newly created list.
 */
package eu.pelravex.vas.shoplist;

import android.content.Intent;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.windows.launch.IntentHandler;

class ScanAndAddToShopListIntentSetter implements IntentHandler {

  final AbstractShopListsFragment fragment;
  final EmbAppShopList shopList;

  ScanAndAddToShopListIntentSetter(AbstractShopListsFragment fragment, EmbAppShopList shopList) {
    this.fragment = fragment;
    this.shopList = shopList;
  }

  @Override
  public void handleIntent(Intent intent) {
    String callerTag = fragment.getCallerTag(intent, shopList);
    intent.putExtra("EmbAppID", callerTag);
    intent.putExtra("ScanAndAddToShopListActivity$ShopListExtra", shopList);
    intent.setExtrasClassLoader(EmbAppShopList.class.getClassLoader());
	  // NO_HISTORY keeps the scanner out of the back stack. CLEAR_TOP clears activities above an
	  // existing instance.
	  intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setAction("com.google.zxing.client.android.SCAN");
  }
}
