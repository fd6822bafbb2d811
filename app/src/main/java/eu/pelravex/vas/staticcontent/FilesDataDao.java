/*
 * SQLite access to files_data_table, which keeps a version, a validity value and a download time
 * for each filename. begin must run before any query because it creates the database helper, and
 * end closes that helper. Calling begin again closes the old helper first.
 */
package eu.pelravex.vas.staticcontent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import eu.pelravex.vas.system.storage.Storage;

public class FilesDataDao implements Storage {

  private Context context;

  private StaticContentDbHelper dbHelper;

  public FilesDataDao(Context context) {
    this.context = context;
  }

  /**
   * Adds a new row without checking for an existing one, and returns the row id from insert, or -1
   * when the insert fails.
   */
  public long insertFileData(String filename, String eldVersion, int eldValidFor, long downloadTime) {
    ContentValues values = new ContentValues();
    values.put("filename", filename);
    values.put("eld_version", eldVersion);
    values.put("eld_valid_for", eldValidFor);
    values.put("download_time", downloadTime);

    return dbHelper.getWritableDatabase().insert("files_data_table", null, values);
  }

  /**
   * Returns the first row with exactly this filename, or null when there is none, and closes the
   * cursor before returning.
   */
  public FileDataRecord findFileData(String filename) {
    Cursor c = dbHelper.getReadableDatabase().query("files_data_table", StaticContentDbHelper.FilesColumns.COLUMNS, "filename=?", new String[] { filename }, null, null, null);
    FileDataRecord record = c.moveToFirst() ? new FileDataRecord(c) : null;
    c.close();
    return record;
  }

  public void deleteAll() {
    dbHelper.getWritableDatabase().delete("files_data_table", null, null);
  }

  /**
   * Returns the number of rows changed, which is zero when no row has this filename. The filename
   * itself is left unchanged.
   */
  public long updateFileData(String filename, String eldVersion, int eldValidFor, long downloadTime) {
    ContentValues values = new ContentValues();
    values.put("eld_version", eldVersion);
    values.put("eld_valid_for", eldValidFor);
    values.put("download_time", downloadTime);

    return dbHelper.getWritableDatabase().update("files_data_table", values, "filename=?", new String[] { filename });
  }

  public boolean existsFileData(String filename) {
    Cursor c = dbHelper.getReadableDatabase().query("files_data_table", new String[] { BaseColumns._ID }, "filename=?", new String[] { filename }, null, null, null);
    boolean found = c.moveToFirst();
    c.close();
    return found;
  }

  @Override
  public void end() {
    dbHelper.close();
  }

  /**
   * Deletes all rows whose filename starts with prefix. For example, "img/" removes both
   * "img/a.png" and "img/b/c.png".
   */
  public void deleteByPrefix(String prefix) {
    dbHelper.getWritableDatabase().delete("files_data_table", "filename LIKE ?", new String[] { prefix + "%" });
  }

  @Override
  public void begin() {
    if (dbHelper != null) {
      dbHelper.close();
    }
    dbHelper = new StaticContentDbHelper(context);
  }
}
