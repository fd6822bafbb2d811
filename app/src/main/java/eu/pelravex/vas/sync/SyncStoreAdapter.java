/*
 * Presents a SyncDataStore through the same interface, but routes each call through
 * StorageExecutor.execute. It does this by wrapping the call in a work object whose run acts on
 * the store the executor supplies. Begin and end do nothing.
 */
package eu.pelravex.vas.sync;

import eu.pelravex.vas.system.storage.StorageExecutor;

import java.util.List;

public class SyncStoreAdapter<Item, Storage extends SyncDataStore<Item>> extends StorageExecutor<Storage> implements SyncDataStore<Item>
{
    public SyncStoreAdapter(Storage storage)
    {
        super(storage);
    }

    @Override
    public List<SyncRecord<Item>> getRecords()
    {
        // The raw result of execute is cast to the record list.
        return (List) execute(new FetchRecordsAction(this));
    }

    @Override
    public void deleteRecord(long id)
    {
        execute(new DeleteRecordAction(this, id));
    }

    @Override
    public void createRecord(Item record)
    {
        execute(new CreateRecordAction(this, record));
    }

    @Override
    public void updateRecord(Item record)
    {
        execute(new UpdateRecordAction(this, record));
    }

    @Override
    public void end()
    {

    }

    @Override
    public void begin()
    {

    }
}
