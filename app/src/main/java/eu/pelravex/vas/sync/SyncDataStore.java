/*
 * Local store of sync records, which Synchronizer reads to build a batch and then changes from the
 * returned entries.
 */
package eu.pelravex.vas.sync;

import eu.pelravex.vas.system.storage.Storage;

import java.util.List;

public interface SyncDataStore<T> extends Storage
{
    List<SyncRecord<T>> getRecords();
    
    void createRecord(T record);
    
    void deleteRecord(long id);
    
    void updateRecord(T record);
}
