/*
 * Builds a LocalItems.Item from each Items row read by LocalItemsDao, loads its attributes with a
 * further query, and appends the item to the shared list.
 */
package eu.pelravex.vas.localitems.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.system.storage.CursorReader;
import eu.pelravex.vas.system.storage.DateFormats;

import java.util.LinkedList;

class ItemRowHandler implements CursorReader.RowAction {
    final LocalItemsDao dao;
    final SQLiteDatabase db;
    final LinkedList items;

    ItemRowHandler(LocalItemsDao dao, SQLiteDatabase db, LinkedList items) {
        this.dao = dao;
        this.db = db;
        this.items = items;
    }

    /**
     * Column indexes follow ITEM_COLUMNS in LocalItemsDao (_id, Name, CategoryID, AppId,
     * NextSyncTime, VisibleTo, ValidTo, ValidFrom, StaticImage, Timestamp, Removed), so changing
     * the order in either place breaks this mapping.
     */
    @Override
    public void readRow(Cursor c) {
        // Dates are parsed with parse to match format on save. For column 10 (Removed), only the
        // value 1 gives true.
        LocalItems.Item item = new LocalItems.Item(c.getLong(0),
                c.getString(1), c.getLong(2), c.getString(3),
                DateFormats.parse(c.getString(4)), DateFormats.parse(c.getString(5)),
                DateFormats.parse(c.getString(6)), DateFormats.parse(c.getString(7)),
                c.getString(8), DateFormats.parse(c.getString(9)), c.getInt(10) == 1);
        // Attributes are read while the items cursor is still open, with one ItemAttributes query
        // per item.
        dao.loadAttributes(item, db);
        items.add(item);
    }
}
