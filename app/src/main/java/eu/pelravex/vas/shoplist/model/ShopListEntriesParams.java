/*
 * Adds a shop list id to a collection of entry ids, so an operation can name both the list and its
 * entries.
 */
package eu.pelravex.vas.shoplist.model;

import java.util.Collection;

public class ShopListEntriesParams extends EntryIdsParams {
	private long shopListId;

	public ShopListEntriesParams(long shopListId, Collection<Long> entryIds) {
		super(entryIds);
		this.shopListId = shopListId;
	}

	public long getShopListId() {
		return shopListId;
	}
}
