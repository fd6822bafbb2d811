/*
 * Loads one address-book entry. keyOf turns the Long id parameter into a query wrapping a request
 * with that id and hands it to AbstractLoader. Any parameter that is not a Long throws
 * ClassCastException.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntryQuery;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntryRequest;

class AddressBookEntryOperation extends AbstractLoader {

  protected AddressBookEntryOperation(Loader operationsExecutor) {
    super(operationsExecutor);
  }

  protected AddressBookEntryQuery buildQuery(Long id) {
    return new AddressBookEntryQuery(new AddressBookEntryRequest(id));
  }

  @Override
  protected Object keyOf(Object param) {
    return buildQuery((Long) param);
  }
}
