/*
 * Storage work that yields true when a file data row with exactly this filename exists, and false
 * otherwise.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.system.storage.StorageExecutor;

class IsCachedQuery implements StorageExecutor.StorageWork<FilesDataDao, Boolean> {
  final FilesDataManager manager;

  final String fileName;

  IsCachedQuery(FilesDataManager manager, String fileName) {
    this.manager = manager;
    this.fileName = fileName;
  }

  @Override
  public Boolean run(FilesDataDao dao) {
    return dao.existsFileData(fileName);
  }
}
