/*
 * Supplies shop lists. ShopListSelectionHandler passes it to AddToShopListMenu.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;

import java.util.List;

public interface ShopListsProvider {

	List<EmbAppShopList> getShopLists();

}
