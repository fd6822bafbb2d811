/*
 * Parcelable XML request body, with root rq, that asks the service for the LoyaltyTypes data
 * source through a GetDsQueryObject. LoyaltyTypesQuery sends it.
 */
package eu.pelravex.vas.localitems.loyalty.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class LoyaltyTypesRequest extends Request {

    public static final Parcelable.Creator<LoyaltyTypesRequest> CREATOR = new GenericParcelableCreator<LoyaltyTypesRequest>(LoyaltyTypesRequest.class);

    /**
     * The data source is fixed, so callers need no arguments to build a request.
     */
    public LoyaltyTypesRequest() {
        super(new GetDsQueryObject(VasDataSourceType.LoyaltyTypes));
    }

    public LoyaltyTypesRequest(Parcel in) {
        super(in);
    }
}
