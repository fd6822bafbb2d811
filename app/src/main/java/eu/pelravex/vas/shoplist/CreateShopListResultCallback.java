/*
 * Passes a creation result to the activity. The value is cast to ShopLists, so any other type
 * throws ClassCastException, and is then handed to handleShopLists.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.shoplist.model.ShopLists;

class CreateShopListResultCallback implements Consumer {

  final CreateShopListActivity activity;

  CreateShopListResultCallback(CreateShopListActivity activity) {
    this.activity = activity;
  }

  public void onShopListsCreated(ShopLists shopLists) {
    activity.handleShopLists(shopLists);
  }

  @Override
  public void accept(Object the) {
    onShopListsCreated((ShopLists) the);
  }
}
