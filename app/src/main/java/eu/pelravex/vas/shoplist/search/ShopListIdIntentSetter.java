/*
 * Writes a shop list id into a launch intent under the key that SearchAndAddToShopListActivity
 * requires and SearchAndAddToShopListFragment reads.
 */
package eu.pelravex.vas.shoplist.search;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

final class ShopListIdIntentSetter implements IntentHandler {
  final long shopListId;

  ShopListIdIntentSetter(long shopListId) {
    this.shopListId = shopListId;
  }

  @Override
  public void handleIntent(Intent intent) {
    intent.putExtra(SearchAndAddToShopListFragment.SHOP_LIST_ID, shopListId);
  }
}
