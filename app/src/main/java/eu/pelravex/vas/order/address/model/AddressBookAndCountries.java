/*
 * Response holding two query results, an expanded address book and a country list, each stored and
 * read back under its data source type. setQueryResults adds both as query statuses with the same
 * 0 value, and the getters look them up by type. CREATOR rebuilds the object from a Parcel through
 * the parcel constructor.
 */
package eu.pelravex.vas.order.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.address.model.CountriesList;
import eu.pelravex.vas.communication.model.QueryStatus;
import eu.pelravex.vas.communication.model.Response;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;

public class AddressBookAndCountries extends Response {

	public static final Parcelable.Creator<AddressBookAndCountries> CREATOR = new GenericParcelableCreator<>(AddressBookAndCountries.class);

	public AddressBookAndCountries() {
		super();
	}

	public AddressBookAndCountries(Parcel parcel) {
		super(parcel);
	}

	public AddressBookExpanded getAddressBookExpanded() {
		return getQueryResult(VasDataSourceType.AddressBookExpanded);
	}

	public void setQueryResults(AddressBookExpanded addressBookExpanded, CountriesList countriesList) {
		addQueryStatus(new QueryStatus(VasDataSourceType.AddressBookExpanded.getName(), 0, addressBookExpanded));
		addQueryStatus(new QueryStatus(VasDataSourceType.CountriesList.getName(), 0, countriesList));
	}

	public CountriesList getCountriesList() {
		return getQueryResult(eu.pelravex.vas.model.VasDataSourceType.CountriesList);
	}
}
