/*
 * Front for the file data table. Each method wraps one storage work object around FilesDataDao and
 * hands it to the inherited execute, and the queries return what that work yields.
 */
package eu.pelravex.vas.staticcontent;

import android.content.Context;

import eu.pelravex.vas.system.storage.StorageExecutor;
import eu.pelravex.vas.utils.DateFormatUtils;

public class FilesDataManager extends StorageExecutor<FilesDataDao> {

  public FilesDataManager(Context context) {
    super(new FilesDataDao(context));
  }

  public void clearAll() {
    execute(new ClearAllOperation(this));
  }

  public void deleteByPrefixes(Iterable<String> prefixes) {
    execute(new DeleteByPrefixesOperation(this, prefixes));
  }

  /**
   * Stamps the record with the current minute count and then upserts: an existing filename is
   * updated and a new one is inserted. The existence check and the write are two separate execute
   * calls.
   */
  public void saveFileData(String filename, String eldVersion, int eldValidFor) {
    long downloadTime = DateFormatUtils.getCurrentMinutes();
    if (isCached(filename)) {
      scheduleUpdate(filename, eldVersion, eldValidFor, downloadTime);
    } else {
      scheduleInsert(filename, eldVersion, eldValidFor, downloadTime);
    }
  }

  public void scheduleInsert(String filename, String eldVersion, int eldValidFor, long downloadTime) {
    execute(new InsertFileDataOperation(this, filename, eldVersion, eldValidFor, downloadTime));
  }

  public boolean isCached(String filename) {
    return execute(new IsCachedQuery(this, filename));
  }

  public FileDataRecord findFileData(String filename) {
    return execute(new FindFileDataQuery(this, filename));
  }

  public void scheduleUpdate(String filename, String eldVersion, int eldValidFor, long downloadTime) {
    execute(new UpdateFileDataOperation(this, filename, eldVersion, eldValidFor, downloadTime));
  }
}
