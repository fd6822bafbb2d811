/*
 * Fills the intent that opens scanning for a newly created list. It copies the "EmbAppID" extra
 * from the activity's own launching intent and adds the activity's modifiedList. Both values are
 * read when the intent is handled, not at construction.
 */
package eu.pelravex.vas.shoplist;

import android.content.Intent;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.io.Serializable;

class ScanAndAddToCreatedShopListIntentSetter implements IntentHandler {

  final CreateShopListActivity activity;

  ScanAndAddToCreatedShopListIntentSetter(CreateShopListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleIntent(Intent intent) {
    Serializable callerTag = activity.getIntent().getSerializableExtra("EmbAppID");
    intent.putExtra("EmbAppID", callerTag);
    intent.putExtra("ScanAndAddToShopListActivity$ShopListExtra", activity.modifiedList);
    // Lets the receiver unparcel the EmbAppShopList extra with that class's loader.
    intent.setExtrasClassLoader(EmbAppShopList.class.getClassLoader());
	  // NO_HISTORY keeps the scanner out of the back stack. CLEAR_TOP removes activities above an
	  // existing instance.
	  intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  intent.setAction("com.google.zxing.client.android.SCAN");
  }
}
