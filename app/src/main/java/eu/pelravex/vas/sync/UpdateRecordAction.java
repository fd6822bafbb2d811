/*
 * Storage work for SyncStoreAdapter.updateRecord: run casts the store the executor gives it to
 * SyncDataStore and updates the captured item there, returning null.
 */
package eu.pelravex.vas.sync;

import eu.pelravex.vas.system.storage.StorageExecutor;

class UpdateRecordAction implements StorageExecutor.StorageWork
{
	@SuppressWarnings("rawtypes")
	final SyncStoreAdapter owner;
	final Object item;
	UpdateRecordAction(@SuppressWarnings("rawtypes") SyncStoreAdapter owner, Object item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public Object run(Object store)
	{
		// A store that is not a SyncDataStore fails here with ClassCastException.
		return updateRecord((SyncDataStore) store);
	}

	@SuppressWarnings("unchecked")
	public Void updateRecord(@SuppressWarnings("rawtypes") SyncDataStore syncDataStore)
	{
		syncDataStore.updateRecord(item);
		return null;
	}
}
