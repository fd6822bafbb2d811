/*
 * Synchronizes a local SyncDataStore in two phases. First, sync() reads every record through a
 * SyncStoreAdapter, turns each into a SyncEntry in a new batch, and hands the batch to the
 * SyncStarter with an internal callback. When the starter calls onReady, the returned batch is
 * applied in one executor call through ApplyBatchAction, which calls back into applyEntries. The
 * listener gets the outcome; a null listener is replaced by a default that throws on failure.
 */
package eu.pelravex.vas.sync;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.List;

/**
 * This class is not thread safe!
 */
public final class Synchronizer<Item, Package extends SyncBatch<Item>> implements Synchronizable
{
    /**
     * One callback instance serves every sync and reads the listener field at call time.
     */
    private final Synchronizer<Item, Package>.InternalStarterCallback internalCallback = new InternalStarterCallback();
    
    private SyncStoreAdapter<Item, SyncDataStore<Item>> storage;
    private SyncStarter<Package> handler;
    private SyncBatchFactory<Package> batchFactory;
    private SynchronizerListener<Item, Package> listener;
    
    /**
     * Rejects null arguments and wraps the source so every read and write goes through the
     * executor; setListener(null) installs the default listener.
     */
    public Synchronizer(SyncDataStore<Item> source, SyncStarter<Package> dispatcher, SyncBatchFactory<Package> batchFactory)
    {
        if (source == null || dispatcher == null || batchFactory == null)
        {
            throw new IllegalArgumentException("Synchrozniation params cannot be null!");
        }
        
        this.storage = new SyncStoreAdapter<Item, SyncDataStore<Item>>(source);
        this.handler = dispatcher;
        this.batchFactory = batchFactory;
        
        setListener((SynchronizerListener<Item, Package>) null);
    }
    
    public Synchronizer(SyncDataStore<Item> source, SyncStarter<Package> dispatcher, SyncBatchFactory<Package> batchFactory, SynchronizerListener<Item, Package> listener)
    {
        this(source, dispatcher, batchFactory);
        setListener(listener);
    }
    
    /**
     * Deleted wins over updated: both flags true gives DELETE, only isUpdated gives UPDATE,
     * neither gives SYNC. CREATE never comes from here.
     */
    private SyncOperation resolveOperation(boolean isUpdated, boolean isDeleted)
    {
        return isDeleted ? SyncOperation.DELETE : isUpdated ? SyncOperation.UPDATE : SyncOperation.SYNC;
    }
    
    /**
     * Runs on the caller's thread inside sync(). Only UPDATE entries get their value added, so
     * DELETE and SYNC entries carry just id, timestamp and operation.
     */
    private Package buildBatch()
    {
        Package syncBundle = this.batchFactory.createBatch();
        
        List<SyncRecord<Item>> records = storage.getRecords();
        for (SyncRecord<Item> record : records)
        {
            // resolving operation with given indicators.
            SyncOperation operation = resolveOperation(record.isUpdated(), record.isDeleted());
            // creating sync entry - intention.
            SyncEntry syncEntry = new SyncEntry(record.getId(), record.getTimestamp(), operation);
            
            syncBundle.addSyncEntry(syncEntry);
            
            // resolve item value if there is update intentions.
            if (operation == SyncOperation.UPDATE)
            {
                // fetching items that is provided with bundle to process in response handler.
                syncBundle.addValue(record.getValue());
            }
        }

        return syncBundle;
    }

    private Item getValueFor(Package syncBundle, SyncEntry entry)
    {
        return syncBundle.getValue(entry.getId());
    }
    
    /**
     * onSuccess is called inside the try, so an exception thrown by onSuccess also reaches
     * onFailure. With the default listener, a failure leaves onReady as a SyncException.
     */
    private void performSync(Package result)
    {
        try
        {
            this.storage.execute(new ApplyBatchAction(this, result));
            listener.onSuccess(this);
        }
        catch(Exception e)
        {
            listener.onFailure(this, new Synchronizer.WrappedSyncError(e));
        }
    }
    
    /**
     * Package-private so ApplyBatchAction can call it with the executor's store. SYNC entries are
     * skipped, and UPDATE and CREATE take their value from the batch by entry id. CREATE entries
     * can only come from the batch returned to onReady, because buildBatch never makes them.
     */
    void applyEntries(Package result, SyncDataStore<Item> source)
    {
        for (SyncEntry entry : result.getSyncEntries())
        {
            SyncOperation operation = entry.getOperation();
            if (operation == SyncOperation.DELETE)
            {
                source.deleteRecord(entry.getId());
            }
            else if (operation == SyncOperation.UPDATE)
            {
                source.updateRecord(getValueFor(result, entry));
            }
            else if (operation == SyncOperation.CREATE)
            {
                source.createRecord(getValueFor(result, entry));
            }
        }
    }

    public void setListener(SynchronizerListener<Item, Package> listener)
    {
        this.listener = (listener == null ? new DefaultSyncListener() : listener);
    }
    
    @Override
    public void sync()
    {
    	 handler.start(this.internalCallback, this.buildBatch());
    }

    private class InternalStarterCallback implements SyncStarter.SyncStarterCallback<Package>
    {
        @Override
        public void onUnavailable()
        {
            // Each getError call builds a new SyncException holding the localized
            // synchronization_error text.
            listener.onFailure(Synchronizer.this, new  SyncErrorSource()
			{
				@Override
				public Exception getError()
				{
					return new SyncException(ResourceUtils.getString(AppResourceIds.StringIds.synchronization_error));
				}
			});
        }

        @Override
        public void onReady(Package result)
        {
            performSync(result);
        }
    }
    
    private class WrappedSyncError implements Synchronizer.SyncErrorSource
    {
        private final Exception error;

        private WrappedSyncError(Exception error)
        {
            this.error = error;
        }

        @Override
        public Exception getError()
        {
            return error;
        }
    }

    /**
     * Active when no listener is set: it ignores success but rethrows failure as an unchecked
     * SyncException with the error as its cause.
     */
    private class DefaultSyncListener implements SynchronizerListener<Item, Package>
    {
        @Override
        public void onSuccess(Synchronizer<Item, Package> syncrhonizer)
        {
        }

        @Override
        public void onFailure(Synchronizer<Item, Package> sycnhronizer, SyncErrorSource error)
        {
            throw new SyncException("Exception while during sync which was not observed!", error.getError());
        }
    }

    public static interface SynchronizerListener<Item, Package extends SyncBatch<Item>>
    {
        void onSuccess(Synchronizer<Item, Package> syncrhonizer);
        
        void onFailure(Synchronizer<Item, Package> sycnhronizer, SyncErrorSource error);
    }
    
    public static interface SyncErrorSource
    {
        Exception getError();
    }
}
