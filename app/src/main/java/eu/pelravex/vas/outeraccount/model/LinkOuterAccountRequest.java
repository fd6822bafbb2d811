/*
 * Request body for linking an outer account, serialized as an XML element named rq. It carries a
 * post query built from the linking params.
 */
package eu.pelravex.vas.outeraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class LinkOuterAccountRequest extends Request {
    public static final Parcelable.Creator<LinkOuterAccountRequest> CREATOR = new GenericParcelableCreator<>(LinkOuterAccountRequest.class);

    public LinkOuterAccountRequest(Parcel in) {
        super(in);
    }

    public LinkOuterAccountRequest(OuterAccountLinkingParams params) {
        // getPostQueryWithParams pairs the caller's step and values with
        // PostQueries.LINK_OUTER_ACCOUNT to form the query the base Request holds.
        super(getPostQueryWithParams(params, PostQueries.LINK_OUTER_ACCOUNT));
    }
}
