/*
 * Storage work that marks one item, identified by the id given at construction, as removed in
 * local item storage.
 */
package eu.pelravex.vas.localitems;

import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.system.storage.StorageExecutor.StorageWork;

class DeleteItemOperationCallback implements StorageWork<LocalItemsStorage, Object> {
	final LocalItemsActivity activity;
	final long itemId;

	DeleteItemOperationCallback(LocalItemsActivity activity, long itemId) {
		this.activity = activity;
		this.itemId = itemId;
	}

	@Override
	public Object run(LocalItemsStorage storage) {
		storage.markItemRemoved(itemId);
		// The removal has no result to deliver, so the work returns null.
		return null;
	}
}
