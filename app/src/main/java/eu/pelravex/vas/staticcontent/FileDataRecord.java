/*
 * Read-only snapshot of one file data row.
 */
package eu.pelravex.vas.staticcontent;

import android.database.Cursor;

public class FileDataRecord {
  private int validFor;

  private int downloadTime;

  private String fileName;

  /**
   * Reads by position, with index 1 as filename, 2 as validity and 3 as download time, so the
   * cursor's column order must match.
   */
  public FileDataRecord(Cursor cursor) {
    this.fileName = cursor.getString(1);
    this.validFor = cursor.getInt(2);
    this.downloadTime = cursor.getInt(3);
  }

  public String getFileName() {
    return fileName;
  }

  public int getValidFor() {
    return validFor;
  }

  public int getDownloadTime() {
    return downloadTime;
  }
}
