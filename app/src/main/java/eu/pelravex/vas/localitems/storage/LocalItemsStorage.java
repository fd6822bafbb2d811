/*
 * Exposes LocalItemsDao as a SyncDataStore of items and opens a readable or writable database from
 * the helper on each call. The helper exists only between begin and end, so begin must run before
 * any read or write. Any call made after end fails with a NullPointerException until begin runs
 * again. Sync uses getRecords and the create, update and delete calls, and the category and item
 * reads serve other callers.
 */
package eu.pelravex.vas.localitems.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.sync.SyncDataStore;
import eu.pelravex.vas.sync.SyncRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores Local Items catalog in local sqlite database, implements sync entry operations
 */
public class LocalItemsStorage implements SyncDataStore<LocalItems.Item> {

    /**
     * Null until begin runs, and null again after end.
     */
    private LocalItemsDbHelper dbHelper;
    private Context context;
    private LocalItemsDao dao;

    public LocalItemsStorage(Context ctx) {
        this.context = ctx;
        this.dao = new LocalItemsDao();
    }

    /**
     * Wraps every stored item, removed ones included, as a LocalItemSyncEntry so that sync sees
     * deletions.
     */
    @Override
    public List<SyncRecord<LocalItems.Item>> getRecords() {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        List<LocalItems.Item> items = dao.getAllItems(db);
        List<SyncRecord<LocalItems.Item>> res = new ArrayList<SyncRecord<LocalItems.Item>>(items.size());
        for (LocalItems.Item item : items)
            res.add(new LocalItemSyncEntry(item));
        return res;
    }

    @Override
    public void deleteRecord(long id) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        dao.deleteItem(id, db);
    }

    /**
     * Deleting first removes the old attributes as well, so the new item's attribute set replaces
     * the old one rather than adding to it.
     */
    public void replaceItem(LocalItems.Item item) {
        deleteRecord(item.getId());
        saveItem(item);
    }

    @Override
    public void createRecord(LocalItems.Item o) {
        saveItem(o);
    }

    public List<CategoryWithItemsCount> getCategoriesWithCount() {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        return dao.getCategoriesWithCount(db);
    }

    public List<LocalItems.Item> getItemsByCategory(long categoryId) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        return dao.getItemsByCategory(categoryId, db);
    }

    public void saveItem(LocalItems.Item item) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        dao.saveItem(item, db);
    }

    @Override
    public void updateRecord(LocalItems.Item o) {
        replaceItem(o);
    }

    /**
     * Closes the helper and drops it, so a later begin opens a fresh one.
     */
    @Override
    public void end() {
        this.dbHelper.close();
        this.dbHelper = null;
    }

    /**
     * Soft removal: the item stays stored with its flag set.
     */
    public void markItemRemoved(long id) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        dao.markItemRemoved(id, db);
    }

    /**
     * Closes any helper left open by an earlier begin before replacing it, so calling begin twice
     * does not leave the first helper open.
     */
    @Override
    public void begin() {
        if(this.dbHelper != null)
            this.dbHelper.close();
        this.dbHelper = new LocalItemsDbHelper(this.context);
    }
}
