package eu.pelravex.vas.shoplist;

import java.util.List;

/**
 * Source of the ids of selected entries.
 */
public interface SelectedEntryIdsSource {

	/**
	 * Implementations may consume the selection. SelectedProductIds clears it on every call.
	 */
	List<Long> getSelectedIds();
}
