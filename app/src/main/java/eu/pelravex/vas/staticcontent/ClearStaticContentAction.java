/*
 * Operation that clears stored file data records. transform casts its input to
 * ClearStaticContentParam. clearContent then wipes every record when the path collection is empty,
 * and otherwise deletes the records whose filename starts with any given path. Each call opens a
 * fresh FilesDataManager on the application context.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.TransformingOperation;
import eu.pelravex.vas.system.VasContext;

public class ClearStaticContentAction extends TransformingOperation {

  protected ClearStaticContentAction(Callback<? super Void, ? super Void> callback) {
    super(callback);
  }

  protected Void clearContent(ClearStaticContentParam request) {
    FilesDataManager fdDao = new FilesDataManager(VasContext.getInstance());
    if (CollectionUtils.isEmpty(request.getPaths())) {
      fdDao.clearAll();
    } else {
      fdDao.deleteByPrefixes(request.getPaths());
    }
    return null;
  }

  @Override
  protected Object transform(Object request) {
    return clearContent((ClearStaticContentParam) request);
  }

  public static class ClearStaticContentActionFactory implements
      ActionOperationFactory<ClearStaticContentParam, Void, Void> {

    @Override
    public CancellableOperation<? super ClearStaticContentParam> createOperation(
        Callback<? super Void, ? super Void> callback, int currentVersion) {
      // Builds a new action around the given callback for each request, and currentVersion plays
      // no part.
      return new ClearStaticContentAction(callback);
    }
  }
}
