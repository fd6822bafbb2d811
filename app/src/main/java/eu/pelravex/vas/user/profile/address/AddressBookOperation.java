/*
 * Fetches the whole address book by sending one fixed AddressBookQuery, built once in the
 * constructor, through the given loader; ConstantValueOperation handles the rest.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.operations.ConstantValueOperation;
import eu.pelravex.vas.user.profile.address.model.AddressBookQuery;
import eu.pelravex.vas.user.profile.address.model.AddressBookResult;

class AddressBookOperation extends ConstantValueOperation<AddressBookQuery, AddressBookResult> {

  public AddressBookOperation(Loader<? super AddressBookQuery, AddressBookResult> operationsExecutor) {
    super(operationsExecutor, new AddressBookQuery());
  }

}
