/*
 * Request, serialized under the XML root "rq", that asks for the AddressBookEntry data source
 * filtered by one address id.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class AddressBookEntryRequest extends Request {

	public static final Parcelable.Creator<AddressBookEntryRequest> CREATOR = new GenericParcelableCreator<AddressBookEntryRequest>(AddressBookEntryRequest.class);

	/**
	 * The id goes into the parameter map under "AddressID"; for example, 42 gives {AddressID=42}.
	 * The parameter is a primitive long, so a caller passing a null Long fails on unboxing.
	 */
	public AddressBookEntryRequest(long addressId) {
		super(new GetDsQueryObject(new MapBuilder().put("AddressID", addressId).getMap(), VasDataSourceType.AddressBookEntry));
	}

	public AddressBookEntryRequest(Parcel in) {
		super(in);
	}
}
