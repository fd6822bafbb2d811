/*
 * Entry query built in createFetchOperation that joins the entry and countries loads. The keyless
 * request starts entryHolder and countriesOperation separately and sends the countries to the
 * shared listener. The keyed request goes through the chain that starts with AddressEntryLoader.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.operations.ChainedOperation;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;

class AddressEntryQuery implements ValueRequester<SingleQueryResult<AddressBookEntry>, Long> {
  final AddressDetailsFragment fragment;
  final Consumer countriesListener;
  final ChainedOperation entryQuery;

  AddressEntryQuery(AddressDetailsFragment fragment, Consumer countriesListener, ChainedOperation entryQuery) {
    this.fragment = fragment;
    this.countriesListener = countriesListener;
    this.entryQuery = entryQuery;
  }

  @Override
  public void request(Consumer<? super SingleQueryResult<AddressBookEntry>> consumer) {
    // Both loaders are read from the fragment when this runs, so createFetchOperation must have
    // assigned them.
    fragment.entryHolder.request(consumer);
    fragment.countriesOperation.request(countriesListener);
  }

  @Override
  public void request(Consumer<? super SingleQueryResult<AddressBookEntry>> consumer, Long address) {
    entryQuery.request(consumer, address);
  }
}
