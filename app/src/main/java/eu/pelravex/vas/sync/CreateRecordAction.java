/*
 * Storage work for SyncStoreAdapter.createRecord: run casts the store the executor gives it to
 * SyncDataStore and creates the captured item there, returning null.
 */
package eu.pelravex.vas.sync;

import eu.pelravex.vas.system.storage.StorageExecutor;

class CreateRecordAction implements StorageExecutor.StorageWork
{
	@SuppressWarnings("rawtypes")
	final SyncStoreAdapter owner;
	final Object item;
	CreateRecordAction(@SuppressWarnings("rawtypes") SyncStoreAdapter owner, Object item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public Object run(Object store)
	{
		// A store that is not a SyncDataStore fails here with ClassCastException.
		return createRecord((SyncDataStore) store);
	}

	@SuppressWarnings("unchecked")
	public Void createRecord(@SuppressWarnings("rawtypes") SyncDataStore syncDataStore)
	{
		syncDataStore.createRecord(item);
		return null;
	}
}
