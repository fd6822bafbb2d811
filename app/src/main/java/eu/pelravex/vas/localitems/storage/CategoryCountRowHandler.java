/*
 * For each category row, counts that category's visible items and adds the category to the output
 * list only when the count is above zero.
 */
package eu.pelravex.vas.localitems.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import eu.pelravex.vas.system.storage.CursorReader;

import java.util.List;

class CategoryCountRowHandler implements CursorReader.RowAction {
    final LocalItemsDao dao;
    final SQLiteDatabase db;
    final List items;

    CategoryCountRowHandler(LocalItemsDao dao, SQLiteDatabase db, List items) {
        this.dao = dao;
        this.db = db;
        this.items = items;
    }

    @Override
    public void readRow(Cursor c) {
        CategoryWithItemsCount cat = new CategoryWithItemsCount(dao.readCategory(c));
        // Runs one extra COUNT query per category row on the same database, with the same
        // visibility filter that getItemsByCategory uses.
        int cnt = dao.countItemsInCategory(cat.getId(), db);
        // Categories whose items are all removed or hidden are skipped, so the list never holds a
        // zero count.
        if (cnt > 0) {
            cat.setItemsCount(cnt);
            items.add(cat);
        }
    }
}
