/*
 * Consumer for the countries result, passed to both the chained and the keyless entry requests;
 * the fragment reads the countries later through countriesOperation.get(null).
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.address.model.CountriesListResult;

class CountriesResultListener implements Consumer<CountriesListResult> {
  final AddressDetailsFragment fragment;

  CountriesResultListener(AddressDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(CountriesListResult countriesList) {
    // No action needed when the countries arrive
  }
}
