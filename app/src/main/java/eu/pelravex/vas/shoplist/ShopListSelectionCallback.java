package eu.pelravex.vas.shoplist;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;

import java.util.List;

/**
 * AbstractShopListsFragment requires this from its host. Ids are reported before the removal
 * request is sent.
 */
public interface ShopListSelectionCallback {

	/**
	 * Metoda zwracająca zaznaczoną listę zakupów.
	 * 
	 * @param list
	 *            zaznaczona przez użytkownika lista zakupów
	 */
	void onShopListSelected(EmbAppShopList list);

	/**
	 * Metoda zwracająca zaznaczone idki
	 * 
	 * @param list
	 *            identyfikatory list zakupów
	 */
	void onShopListIdsSelected(List<Long> list);


}
