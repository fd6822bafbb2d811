/*
 * Presents a stored item as a SyncRecord. The removed flag reports deletion, the sync timestamp
 * and id come from the item, and the item itself is the record's value.
 */
package eu.pelravex.vas.localitems.storage;

import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.sync.SyncRecord;

import java.util.Calendar;

class LocalItemSyncEntry implements SyncRecord {

    private LocalItems.Item item;

    LocalItemSyncEntry(LocalItems.Item item) {
        this.item = item;
    }

    @Override
    public boolean isDeleted() {
        return item.isRemoved();
    }

    /**
     * Always false, so changes other than removal are never signalled through this flag.
     */
    @Override
    public boolean isUpdated() {
        return false;
    }

    @Override
    public Calendar getTimestamp() {
        return item.getSyncTimestamp();
    }

    @Override
    public long getId() {
        return item.getId();
    }

    public LocalItems.Item getItem() {
        return item;
    }

    @Override
    public Object getValue() {
        return getItem();
    }
}
