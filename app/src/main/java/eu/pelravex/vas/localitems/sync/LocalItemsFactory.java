/*
 * Supplies new LocalItems objects, both directly and as a generic sync batch for code that only
 * knows the batch factory interface.
 */
package eu.pelravex.vas.localitems.sync;

import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.sync.SyncBatch;
import eu.pelravex.vas.sync.SyncBatchFactory;

public class LocalItemsFactory implements SyncBatchFactory {

	public LocalItems createLocalItems() {
		return new LocalItems();
	}

	@Override
	public SyncBatch createBatch() {
		return createLocalItems();
	}

}
