/*
 * Batch of sync entries plus their item values, with each value looked up by record id.
 */
package eu.pelravex.vas.sync;

import java.util.Collection;

public interface SyncBatch<Item>
{
    void addValue(Item value);
    
    void addSyncEntry(SyncEntry entry);
    
    Collection<SyncEntry> getSyncEntries();
    
    Item getValue(long id);
}
