/*
 * A request operation whose parameter must be a PageRequest. It passes the nested parameter, the
 * stored page spec and the previous main result to the subclass's buildQuery. The spec is passed
 * by reference, so buildQuery sees whatever values it holds at that moment.
 */
package eu.pelravex.vas.list.pagination;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

public abstract class PagedOperation<Q extends ContextAware, T, P> extends RequestOperation {
  private PageSpec params;

  protected PagedOperation(Loader<? super Q, T> loader, ContextInfoProvider contextFacade, PageSpec params) {
    super(loader, contextFacade);
    this.params = params;
  }

  protected Q createQuery(PageRequest<T, P> request) {
    return buildQuery(request.getNestedParam(), params, request.getMainValue());
  }

  protected abstract Q buildQuery(P nestedParam, PageSpec pageParams, T previousResult);

  @Override
  protected ContextAware createRequest(Object param) {
    return createQuery((PageRequest<T, P>) param);
  }

}
