/*
 * Request operation for the expanded address book. createRequest casts its parameter to Void, so
 * it must be null, and returns a new AddressBookExpandedQuery on each call, which RequestOperation
 * uses with the loader and context provider.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpandedQuery;

public class AddressBookExpandedOperation extends RequestOperation {

  public AddressBookExpandedOperation(Loader operationsExecutor, ContextInfoProvider contextInfoProvider) {
    super(operationsExecutor, contextInfoProvider);
  }

  protected AddressBookExpandedQuery buildQuery(Void unused) {
    return new AddressBookExpandedQuery();
  }

  @Override
  protected ContextAware createRequest(Object param) {
    return buildQuery((Void) param);
  }
}
