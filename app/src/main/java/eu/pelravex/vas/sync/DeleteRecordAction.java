package eu.pelravex.vas.sync;

import eu.pelravex.vas.system.storage.StorageExecutor;

/**
 * Work that deletes the record with the captured id from the store passed to run; always
 * returns null.
 */
class DeleteRecordAction implements StorageExecutor.StorageWork
{
	@SuppressWarnings("rawtypes")
	final SyncStoreAdapter owner;
	final long id;
	DeleteRecordAction(@SuppressWarnings("rawtypes") SyncStoreAdapter owner, long id)
	{
		this.owner = owner;
		this.id = id;
	}

	@Override
	public Object run(Object store)
	{
		return deleteRecord((SyncDataStore) store);
	}

	public Void deleteRecord(@SuppressWarnings("rawtypes") SyncDataStore syncDataStore)
	{
		syncDataStore.deleteRecord(id);
		return null;
	}
}
