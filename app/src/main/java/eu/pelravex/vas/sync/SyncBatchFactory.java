/*
 * Creates the batch that Synchronizer fills at the start of each sync.
 */
package eu.pelravex.vas.sync;

public interface SyncBatchFactory<Package extends SyncBatch>
{
    Package createBatch();
}
