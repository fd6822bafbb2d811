/*
 * Starts a sync with a batch; the callback later either delivers a batch to apply or reports that
 * sync is unavailable.
 */
package eu.pelravex.vas.sync;

public interface SyncStarter<T extends SyncBatch>
{
    void start(SyncStarterCallback<T> callback, T syncBundle);
    
    public static interface SyncStarterCallback<T extends SyncBatch>
    {
        void onReady(T result);
        
        void onUnavailable();
    }
}
