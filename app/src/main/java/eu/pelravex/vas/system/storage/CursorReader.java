/*
 * Walks a Cursor from its first row to its last, calling a RowAction for each row, and closes the
 * cursor in a finally block unless told not to.
 */
package eu.pelravex.vas.system.storage;

import android.database.Cursor;

/**
 * Iterates a {@link Cursor}
 */
public class CursorReader {

    public interface RowAction {


        void readRow(Cursor cursor);
    }

    private final Cursor cursor;

    public CursorReader(Cursor cursor) {
        this.cursor = cursor;
    }

    public void forEachRow(RowAction rowAction) {
        forEachRowAndClose(rowAction, /*close=*/true);
    }

    public void forEachRowAndClose(RowAction rowAction, boolean close) {
        try {
            // moveToFirst returns false on an empty cursor, so the action never runs for it.
            for (boolean hasRow = cursor.moveToFirst(); hasRow; hasRow = cursor.moveToNext()) {
                rowAction.readRow(cursor);
            }
        } finally {
            if (close) {
                cursor.close();
            }
        }
    }
}
