/*
 * Saves one address-book entry: keyOf wraps the AddressBookEntry parameter in an update request
 * and query for AbstractLoader. It is built with a state registry and its own class name as a
 * fixed string, unlike AddressBookEntryOperation. A parameter that is not an AddressBookEntry
 * throws ClassCastException.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;
import eu.pelravex.vas.user.profile.address.model.UpdateAddressQuery;
import eu.pelravex.vas.user.profile.address.model.UpdateAddressRequest;

class UpdateAddressOperation extends AbstractLoader {

  protected UpdateAddressOperation(Loader operationsExecutor, StateRegistry stateRegistry) {
    super(operationsExecutor, stateRegistry, UpdateAddressOperation.class.getName());
  }

  protected UpdateAddressQuery buildQuery(AddressBookEntry bookEntry) {
    return new UpdateAddressQuery(new UpdateAddressRequest(bookEntry));
  }

  @Override
  protected Object keyOf(Object param) {
    return buildQuery((AddressBookEntry) param);
  }
}
