/*
 * Supplies the parameters for adding entries to a shop list. The inherited configure step writes
 * the list id first, and this class then adds the entry ids under "Entries".
 */
package eu.pelravex.vas.shoplist.model;

import eu.pelravex.vas.parameters.Parameters;

import java.util.Collection;

public class AddEntriesParams extends ShopListParams {
	private Collection<Long> entries;

	public AddEntriesParams(long shopListId, Collection<Long> entries) {
		super(shopListId);
		this.entries = entries;
	}

	@Override
	protected void addExtraParameters(Parameters parameters) {
		parameters.addParameter("Entries", entries);
	}
}
