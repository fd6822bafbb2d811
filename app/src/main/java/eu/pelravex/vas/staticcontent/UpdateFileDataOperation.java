/*
 * Storage work that overwrites the version, validity and download time on the file data row with
 * this filename. The filename stays the key, and when no row matches nothing changes. The count of
 * changed rows is discarded, so run yields null.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.system.storage.StorageExecutor;

class UpdateFileDataOperation implements StorageExecutor.StorageWork<FilesDataDao, Void> {
  final FilesDataManager manager;

  final String fileName;

  final String version;

  final int validFor;

  final long downloadTime;

  UpdateFileDataOperation(FilesDataManager manager, String fileName, String version,
                          int validFor, long downloadTime) {
    this.manager = manager;
    this.fileName = fileName;
    this.version = version;
    this.validFor = validFor;
    this.downloadTime = downloadTime;
  }

  @Override
  public Void run(FilesDataDao dao) {
    dao.updateFileData(fileName, version, validFor, downloadTime);
    return null;
  }
}
