/*
 * Holds a collection of entry ids, keeping the reference as given, for subclasses that add a list
 * id or a name.
 */
package eu.pelravex.vas.shoplist.model;

import java.util.Collection;

public class EntryIdsParams {
	private Collection<Long> entryIds;

	public EntryIdsParams(Collection<Long> entryIds) {
		this.entryIds = entryIds;
	}

	public Collection<Long> getEntryIds() {
		return entryIds;
	}
}
