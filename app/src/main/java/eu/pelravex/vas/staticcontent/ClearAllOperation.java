/*
 * Storage work that deletes every row of the file data table through the DAO and yields no result.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.system.storage.StorageExecutor;

class ClearAllOperation implements StorageExecutor.StorageWork<FilesDataDao, Object> {
  final FilesDataManager manager;

  ClearAllOperation(FilesDataManager manager) {
    this.manager = manager;
  }

  @Override
  public Object run(FilesDataDao dao) {
    dao.deleteAll();
    return null;
  }
}
