/*
 * Package-private request body for reading the SimplifiedCart data source; Simple XML serializes
 * it under the root element rq, and its only payload is a GetDsQueryObject naming that source.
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
class SimplifiedCartRequest extends Request {

    public static final Parcelable.Creator<SimplifiedCartRequest> CREATOR = new GenericParcelableCreator<>(
            SimplifiedCartRequest.class);

    public SimplifiedCartRequest() {
        super(new GetDsQueryObject(VasDataSourceType.SimplifiedCart));
    }

    public SimplifiedCartRequest(final Parcel in) {
        super(in);
    }


}
