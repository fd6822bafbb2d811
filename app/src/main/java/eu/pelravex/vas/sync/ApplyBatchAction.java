package eu.pelravex.vas.sync;

import eu.pelravex.vas.system.storage.StorageExecutor;

/**
 * Runs Synchronizer.applyEntries against the store passed to run, so the whole batch is
 * applied in one executor call; always returns null.
 */
class ApplyBatchAction implements StorageExecutor.StorageWork
{
	@SuppressWarnings("rawtypes")
	final Synchronizer owner;
	final SyncBatch batch;
	ApplyBatchAction(@SuppressWarnings("rawtypes") Synchronizer owner, SyncBatch batch)
	{
		this.owner = owner;
		this.batch = batch;
	}

	@Override
	public Object run(Object store)
	{
		return applyBatch((SyncDataStore) store);
	}

	@SuppressWarnings("unchecked")
	public Void applyBatch(SyncDataStore syncDataStore)
	{
		owner.applyEntries(batch, syncDataStore);
		return null;
	}
}
