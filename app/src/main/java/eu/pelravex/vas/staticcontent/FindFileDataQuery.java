/*
 * Storage work that fetches the file data row for one exact filename, yielding null when no such
 * row exists.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.system.storage.StorageExecutor;

class FindFileDataQuery implements StorageExecutor.StorageWork<FilesDataDao, FileDataRecord> {
  final FilesDataManager manager;

  final String fileName;

  FindFileDataQuery(FilesDataManager manager, String fileName) {
    this.manager = manager;
    this.fileName = fileName;
  }

  @Override
  public FileDataRecord run(FilesDataDao dao) {
    return dao.findFileData(fileName);
  }
}
