/*
 * Request body that asks the service to save one address book entry; it is sent through
 * AddressBookApi.updateAddress.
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
public class UpdateAddressRequest extends Request {
    public static final Parcelable.Creator<UpdateAddressRequest> CREATOR = new GenericParcelableCreator<>(UpdateAddressRequest.class);

    public UpdateAddressRequest(Parcel source) {
        super(source);
    }

    /**
     * Wraps the entry under the key "Address" and tags it with UPDATE_ADDRESS. The server reads
     * both the payload and the post query to run from this one body, since every endpoint shares
     * the same path.
     */
    public UpdateAddressRequest(AddressBookEntry entry) {
        super(new PostQueryObject(new MapBuilder().put("Address", entry).getMap(), PostQueries.UPDATE_ADDRESS));
    }
}
