/*
 * Pairs a collection of entry ids with a name, and returns both exactly as they were passed to the
 * constructor.
 */
package eu.pelravex.vas.shoplist.model;

import java.util.Collection;

public class NamedEntryIdsParams extends EntryIdsParams {
	private String name;

	public NamedEntryIdsParams(Collection<Long> entryIds, String name) {
		super(entryIds);
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
