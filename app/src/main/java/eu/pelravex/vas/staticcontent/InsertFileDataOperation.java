/*
 * Storage work that adds one file data row with the given version, validity and download time. It
 * does not check for an existing row, which is why FilesDataManager.saveFileData runs
 * IsCachedQuery first. The row id from the insert is discarded, and run yields null.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.system.storage.StorageExecutor;

class InsertFileDataOperation implements StorageExecutor.StorageWork<FilesDataDao, Object> {
  final FilesDataManager manager;

  final String fileName;

  final String version;

  final int validFor;

  final long downloadTime;

  InsertFileDataOperation(FilesDataManager manager, String fileName, String version,
                          int validFor, long downloadTime) {
    this.manager = manager;
    this.fileName = fileName;
    this.version = version;
    this.validFor = validFor;
    this.downloadTime = downloadTime;
  }

  @Override
  public Object run(FilesDataDao dao) {
    dao.insertFileData(fileName, version, validFor, downloadTime);
    return null;
  }
}
