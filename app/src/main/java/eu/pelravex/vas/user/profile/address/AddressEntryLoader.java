/*
 * Entry loader used as the first step of the fragment's chained query. For a stored address it
 * forwards the id to entryHolder; for a new one it passes defaultEntryResult to the consumer at
 * once, without any load.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntryResult;

class AddressEntryLoader implements Requester<AddressBookEntryResult, Long> {
  final AddressDetailsFragment fragment;

  AddressEntryLoader(AddressDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void request(Consumer<? super AddressBookEntryResult> consumer, Long address) {
    if (fragment.rebuildContent()) {
      fragment.entryHolder.request(consumer, address);
    } else {
      consumer.accept(fragment.defaultEntryResult);
    }
  }
}
