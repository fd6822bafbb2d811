/*
 * Request, serialized under the XML root "rq", that posts the DELETE_ADDRESS operation instead of
 * reading a data source.
 */
package eu.pelravex.vas.user.profile.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class DeleteAddressRequest extends Request {

	public static final Parcelable.Creator<DeleteAddressRequest> CREATOR = new GenericParcelableCreator<DeleteAddressRequest>(DeleteAddressRequest.class);

	/**
	 * The id goes into the map under "AddressID"; for example, 7 gives {AddressID=7}. A null Long
	 * passed by a caller fails when it is unboxed.
	 */
	public DeleteAddressRequest(long addressId) {
		super(new PostQueryObject(new MapBuilder().put("AddressID", addressId).getMap(), PostQueries.DELETE_ADDRESS));
	}

	public DeleteAddressRequest(Parcel in) {
		super(in);
	}
}
