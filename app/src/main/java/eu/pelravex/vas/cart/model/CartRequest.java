/*
 * Request body for reading the Cart data source, serialized by Simple XML under the root element
 * rq.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class CartRequest extends Request {

    public static final Parcelable.Creator<CartRequest> CREATOR = new GenericParcelableCreator<>(CartRequest.class);

    public CartRequest() {
        // The only payload is a GetDsQueryObject naming the Cart source.
        super(new GetDsQueryObject(VasDataSourceType.Cart));
    }

    /**
     * All state lives in the parent, so restoring from a parcel needs nothing more.
     */
    public CartRequest(final Parcel in) {
        super(in);
    }
}
