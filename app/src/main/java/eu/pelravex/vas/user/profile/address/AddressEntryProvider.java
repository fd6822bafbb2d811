/*
 * Update fetcher for the fragment: it returns null while the countries result is missing,
 * otherwise the loaded entry for the id or the blank default entry.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.operations.Fetcher;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;

class AddressEntryProvider implements Fetcher<SingleQueryResult<AddressBookEntry>, Long> {
  final AddressDetailsFragment fragment;

  AddressEntryProvider(AddressDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public SingleQueryResult<AddressBookEntry> get(Long address) {
    return fragment.onLocationSelected() != null ? fragment.getEntryResult(address) : null;
  }
}
