/*
 * Parcelable network query that fetches the address book and the countries in one call to
 * OrderAddressService, returning a single AddressBookAndCountries result.
 */
package eu.pelravex.vas.order.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class AddressBookAndCountriesQuery extends BaseNetworkQuery<AddressBookAndCountries, OrderAddressService, AddressBookAndCountriesRequest> {

	public static final Parcelable.Creator<AddressBookAndCountriesQuery> CREATOR = new GenericParcelableCreator<>(AddressBookAndCountriesQuery.class);

	/**
	 * Always sends the combined address-book and countries request. execute delegates to
	 * OrderAddressService.
	 */
	public AddressBookAndCountriesQuery() {
		super(OrderAddressService.class, AddressBookAndCountriesRequest.create());
	}

	/**
	 * Restores a parcelled query, with the base class reading the saved state.
	 */
	public AddressBookAndCountriesQuery(Parcel parcel) {
		super(parcel);
	}

	@Override
	protected AddressBookAndCountries runQuery(OrderAddressService service, AddressBookAndCountriesRequest rq) {
		return service.fetchAddressBookAndCountries(rq);
	}
}
