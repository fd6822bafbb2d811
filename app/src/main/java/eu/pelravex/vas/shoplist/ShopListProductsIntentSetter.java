/*
 * Puts the activity's modifiedList into the intent for the products window. The field is read when
 * the intent is handled, so it carries whatever the activity set last.
 */
package eu.pelravex.vas.shoplist;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

class ShopListProductsIntentSetter implements IntentHandler {

  final CreateShopListActivity activity;

  ShopListProductsIntentSetter(CreateShopListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleIntent(Intent intent) {
    intent.putExtra("ShopListProductsActivity.SELECTED_LIST", activity.modifiedList);
  }

}
