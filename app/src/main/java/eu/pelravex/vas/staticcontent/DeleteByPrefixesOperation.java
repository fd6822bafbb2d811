/*
 * Storage work that deletes, for each name, every file data row whose filename begins with that
 * name. An empty iterable deletes nothing.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.system.storage.StorageExecutor;

class DeleteByPrefixesOperation implements StorageExecutor.StorageWork<FilesDataDao, Object> {
  final FilesDataManager manager;

  final Iterable names;

  DeleteByPrefixesOperation(FilesDataManager manager, Iterable names) {
    this.manager = manager;
    this.names = names;
  }

  @Override
  public Object run(FilesDataDao dao) {
    // Elements are cast to String as the loop reads them, so a non-String element fails at that
    // point.
    for (String name : (Iterable<String>) names) {
      dao.deleteByPrefix(name);
    }
    return null;
  }
}
