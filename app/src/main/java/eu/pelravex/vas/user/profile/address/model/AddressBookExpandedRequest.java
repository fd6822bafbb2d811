/*
 * Request, serialized under the XML root "rq", for the AddressBookExpanded data source. It takes
 * no parameters, so every instance asks for the same data.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class AddressBookExpandedRequest extends Request {

	public static final Parcelable.Creator<AddressBookExpandedRequest> CREATOR = new GenericParcelableCreator<AddressBookExpandedRequest>(AddressBookExpandedRequest.class);

	public AddressBookExpandedRequest() {
		super(new GetDsQueryObject(VasDataSourceType.AddressBookExpanded));
	}

	public AddressBookExpandedRequest(Parcel in) {
		super(in);
	}
}
