package eu.pelravex.vas.shoplist;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;

/**
 * Listener for shop list changes. ShopListSelectionHandler forwards both events to its own
 * listener.
 */
public interface ShopListActionListener {

  /**
   * Informuje listenera o zmianie listy zakupów
   */
  void onShopListChanged(EmbAppShopList modifiedList);

  /**
   * Informuje listenera o zmianie list zakupów
   */
  void onListsChanged();
}
