/*
 * Callback that receives a loaded ShopLists object.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.vas.shoplist.model.ShopLists;

public interface ShopListsReceiver {
  void onShopListsReceived(ShopLists shopLists);
}
