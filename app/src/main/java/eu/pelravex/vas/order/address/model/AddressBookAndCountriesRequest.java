/*
 * XML request with root element rq that asks in one round trip for the expanded address book and
 * the country list, the pair AddressBookAndCountries reads back. Because the varargs constructor
 * is private, create is the only way to build one outside parceling.
 */
package eu.pelravex.vas.order.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.address.model.CountriesListRequest;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class AddressBookAndCountriesRequest extends Request {
	public static final Parcelable.Creator<AddressBookAndCountriesRequest> CREATOR = new GenericParcelableCreator<>(AddressBookAndCountriesRequest.class);

	public AddressBookAndCountriesRequest(Parcel parcel) {
		super(parcel);
	}

	private AddressBookAndCountriesRequest(BaseSerializableQuery... queries) {
		super(queries);
	}

	public static AddressBookAndCountriesRequest create() {
		// Address book query first, then the country list query, built with a null argument.
		return new AddressBookAndCountriesRequest(new GetDsQueryObject(VasDataSourceType.AddressBookExpanded),
				CountriesListRequest.createCountriesListQuery(null));
	}
}
