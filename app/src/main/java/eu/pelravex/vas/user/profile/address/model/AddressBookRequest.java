/*
 * Request, serialized under the XML root "rq", that names the AddressBook data source and takes no
 * parameters.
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
public class AddressBookRequest extends Request {

	public static final Parcelable.Creator<AddressBookRequest> CREATOR = new GenericParcelableCreator<AddressBookRequest>(AddressBookRequest.class);

	public AddressBookRequest() {
		super(new GetDsQueryObject(VasDataSourceType.AddressBook));
	}

	public AddressBookRequest(Parcel in) {
		super(in);
	}
}
