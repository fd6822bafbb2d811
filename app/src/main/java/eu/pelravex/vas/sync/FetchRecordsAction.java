/*
 * Packages a record read as storage work, so the read runs against whichever store the executor
 * supplies rather than one kept in this object.
 */
package eu.pelravex.vas.sync;

import eu.pelravex.vas.system.storage.StorageExecutor;

import java.util.List;

/**
 * Work for SyncStoreAdapter.getRecords; run returns the store's record list as given.
 */
class FetchRecordsAction implements StorageExecutor.StorageWork
{
	@SuppressWarnings("rawtypes")
	final SyncStoreAdapter owner;
	FetchRecordsAction(@SuppressWarnings("rawtypes") SyncStoreAdapter owner)
	{
		this.owner = owner;
	}

	@Override
	public Object run(Object store)
	{
		// The cast throws ClassCastException if the executor passes anything other than a
		// SyncDataStore.
		return fetchRecords((SyncDataStore) store);
	}

	@SuppressWarnings("unchecked")
	public List fetchRecords(SyncDataStore syncDataStore)
	{
		return syncDataStore.getRecords();
	}
}
