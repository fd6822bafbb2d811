/*
 * Reads and writes the local items catalog in three SQLite tables (Categories, Items and
 * ItemAttributes) on a database the caller passes in. Reads go through CursorReader with row
 * handlers that call back into this class, so each item row pulls in its attributes and each
 * category row its visible item count. saveItem replaces an item: it first deletes any old row,
 * its attributes and its category if that is then empty, then inserts the item, the category if
 * absent, and the attributes.
 */
package eu.pelravex.vas.localitems.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.system.storage.CursorReader;
import eu.pelravex.vas.system.storage.DateFormats;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LocalItemsDao {

    /**
     * Order matters, because ItemRowHandler reads these columns by index.
     */
    private static final String[] ITEM_COLUMNS = new String[]{
            "_id", "Name", "CategoryID", "AppId", "NextSyncTime", "VisibleTo",
            "ValidTo", "ValidFrom", "StaticImage", "Timestamp", "Removed"};

    /**
     * AttributeRowHandler reads these by index.
     */
    private static final String[] ATTRIBUTE_COLUMNS = new String[]{
            "Code", "ItemId", "Type", "Name", "Params"};

    /**
     * readCategory reads these by index.
     */
    private static final String[] CATEGORY_COLUMNS = new String[]{
            "_id", "Name", "Icon", "Code"};

    private Cursor queryCategories(SQLiteDatabase db, String where, String... columns) {
        return db.query("Categories", columns, where, null, null, null, null);
    }

    /**
     * Expects the cursor's first four columns in CATEGORY_COLUMNS order.
     */
    LocalItems.Category readCategory(Cursor c) {
        return new LocalItems.Category(c.getLong(0), c.getString(1), c.getString(2), c.getString(3));
    }

    /**
     * Returns the _id of the first category whose column equals the given value, or null when none
     * match, and closes the cursor on both paths. The value goes into the where clause as is, so
     * callers pass a numeric value such as an id.
     */
    private Long findCategoryId(String name, String column, SQLiteDatabase db) {
        Cursor c = queryCategories(db, column + "=" + name, "_id");
        if (c.getCount() == 0) {
            c.close();
            return null;
        } else {
            c.moveToFirst();
            long val = c.getLong(0);
            c.close();
            return val;
        }
    }

    /**
     * Visible items are those with Removed stored as '0' and with VisibleTo either unset or later
     * than now. This compares text, so it only orders correctly if format output sorts
     * chronologically.
     */
    private String buildItemsWhere(long categoryId) {
        // For category 5 this yields CategoryID=5 AND Removed= '0' AND (VisibleTo > 'now' OR
        // VisibleTo IS NULL), where now is formatted anew on every call.
        return "CategoryID=" + categoryId + " AND Removed= '0' AND (VisibleTo > '"  + DateFormats.format(Calendar.getInstance()) + "' OR VisibleTo IS NULL)";
    }

    /**
     * Returns a new list that is empty when no row matches. A null where clause reads every item.
     */
    private List<LocalItems.Item> queryItems(SQLiteDatabase db, String where) {
        Cursor c = db.query("Items", ITEM_COLUMNS, where, null, null, null, null);
        LinkedList<LocalItems.Item> items = new LinkedList<LocalItems.Item>();
        new CursorReader(c).forEachRow(new ItemRowHandler(this, db, items));
        return items;
    }

    /**
     * Decodes the Params text that insertAttributes wrote back into a map.
     */
    Map<String, Object> parseMap(String ser) {
        return XmlUtils.deserialize(ser, Map.class);
    }

    /**
     * AttributeRowHandler adds each ItemAttributes row whose ItemId matches to the given item.
     */
    void loadAttributes(LocalItems.Item item, SQLiteDatabase db) {
        String where = "ItemId=" + item.getId();
        Cursor c = db.query("ItemAttributes", ATTRIBUTE_COLUMNS, where, null, null, null, null);
        new CursorReader(c).forEachRow(new AttributeRowHandler(this, item));
    }

    /**
     * A null category is ignored. Otherwise the category is inserted only when no row has its id,
     * so saving an item never overwrites an existing category's name or icon.
     */
    private void insertCategoryIfMissing(LocalItems.Category category, SQLiteDatabase db) {
        if(category != null) {
            Long id = findCategoryId(String.valueOf(category.getId()), "_id", db);
            if(id == null)
                insertCategory(category, db);
        }
    }

    /**
     * Writes one row per attribute. It stores the attribute's own item id and serializes the
     * attribute map to XML for the Params column.
     */
    private void insertAttributes(LocalItems.Item item, SQLiteDatabase db) {
        for(LocalItems.ItemAttribute attribute : item.getAttributes()) {
            ContentValues values = new ContentValues();
            values.put("Code", attribute.getCode());
            values.put("ItemId", attribute.getItemId());
            values.put("Type", attribute.getKey());
            values.put("Name", attribute.getName());
            String ser = XmlUtils.serialize(attribute.getAttributes());
            values.put("Params", ser);
            db.insert("ItemAttributes", null, values);
        }
    }

    private void deleteAttributes(long itemId, SQLiteDatabase db) {
        db.delete("ItemAttributes", "ItemId=" + itemId, null);
    }

    /**
     * Uses the same filter as getItemsByCategory, so the count equals the size of that list at the
     * same moment.
     */
    final int countItemsInCategory(long categoryId, SQLiteDatabase db) {
        Cursor c = db.rawQuery( "SELECT COUNT(*)" +
                        " FROM Items" +
                        " WHERE " + buildItemsWhere(categoryId), null);
        // COUNT(*) always returns exactly one row, so moving to the first row is enough.
        c.moveToFirst();
        int cnt = c.getInt(0);
        c.close();
        return cnt;
    }

    // PUBLIC API

    public List<LocalItems.Item> getItemsByCategory(long categoryId, SQLiteDatabase db) {
        return queryItems(db, buildItemsWhere(categoryId));
    }

    /**
     * Reads every category row, and CategoryCountRowHandler keeps only those that have visible
     * items.
     */
    public List<CategoryWithItemsCount> getCategoriesWithCount(SQLiteDatabase db) {
        Cursor c = queryCategories(db, null, CATEGORY_COLUMNS);
        LinkedList<CategoryWithItemsCount> items = new LinkedList<CategoryWithItemsCount>();
        new CursorReader(c).forEachRow(new CategoryCountRowHandler(this, db, items));
        return items;
    }

    /**
     * The category keeps its own id so items can refer to it through CategoryID, and its
     * identifier goes into the Icon column.
     */
    void insertCategory(LocalItems.Category category, SQLiteDatabase db) {
        ContentValues values = new ContentValues(4);
        values.put("_id", category.getId());
        values.put("Name", category.getName());
        values.put("Icon", category.getIdentifier());
        values.put("Code", category.getCode());
        db.insert("Categories", null, values);
    }

    /**
     * deleteItem first removes any row with the same id along with its attributes. It may also
     * delete the category if no item is left in it, and insertCategoryIfMissing below then
     * re-creates that category.
     */
    public void saveItem(LocalItems.Item item, SQLiteDatabase db) {
        deleteItem(item.getId(), db);

        ContentValues values = new ContentValues();
        values.put("_id", item.getId());
        values.put("Name", item.getName());
        values.put("CategoryID", item.getCategoryId());
        values.put("AppId", item.getAppId());
        values.put("NextSyncTime", DateFormats.format(item.getExpiryDate()));
        values.put("VisibleTo", DateFormats.format(item.getVisibleTo()));
        values.put("ValidTo", DateFormats.format(item.getValidTo()));
        values.put("ValidFrom", DateFormats.format(item.getValidFrom()));
        values.put("StaticImage", item.getStaticImage());
        values.put("Timestamp", DateFormats.format(item.getSyncTimestamp()));
        // Stored as 1 or 0, which the Removed= '0' filter and the == 1 test on read both rely on.
        values.put("Removed", item.isRemoved() ? 1 : 0);
        db.insert("Items", null, values);

        insertCategoryIfMissing(item.getCategory(), db);
        insertAttributes(item, db);
    }

    /**
     * Looks up by id with no visibility filter, so removed and hidden items are returned too.
     * Returns null when no item has the id.
     */
    public LocalItems.Item getItem(long id, SQLiteDatabase db) {
        List<LocalItems.Item> items = queryItems(db, "_id=" + id);
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * Includes removed items, which lets getRecords pass deletions on to sync.
     */
    public List<LocalItems.Item> getAllItems(SQLiteDatabase db) {
        return queryItems(db, null);
    }

    /**
     * Does nothing when no item has this id. Otherwise it deletes the attributes first, then the
     * item, then the category if no item is left in it.
     */
    public void deleteItem(long id, SQLiteDatabase db) {
        LocalItems.Item item = getItem(id, db);
        if (item != null) {
            deleteAttributes(id, db);
            db.delete("Items", "_id=" + id, null);
            deleteCategoryIfEmpty(item.getCategoryId(), db);
        }
    }

    /**
     * Counts the category's items through a join on CategoryID, counting removed and hidden items
     * too, and deletes the category row only when that count is 0.
     */
    public void deleteCategoryIfEmpty(long categoryId, SQLiteDatabase db) {
        Cursor c = db.rawQuery("SELECT COUNT(*)" +
                " FROM Categories c, Items i" +
                " WHERE c._id = i.CategoryID AND c._id=" + categoryId, null);
        c.moveToFirst();
        int cnt = c.getInt(0);
        c.close();
        if (cnt == 0)
            db.delete("Categories", "_id=" + categoryId, null);
    }

    /**
     * Only sets the flag, so the row and its attributes stay. The item drops out of category views
     * but still reaches sync through getAllItems as a deleted record.
     */
    public void markItemRemoved(long id, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("Removed", 1);
        db.update("Items", values, "_id = " + id, null);
    }
}
