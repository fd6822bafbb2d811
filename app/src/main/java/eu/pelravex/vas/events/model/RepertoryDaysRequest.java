/*
 * Request for the RepertoryDays data source, serialised under an "rq" XML root. It needs no
 * parameters, so the constructor wraps a plain GetDsQueryObject for that type rather than building
 * a parameter map. Parcel restoration is left to Request.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class RepertoryDaysRequest extends Request {
    public static final Parcelable.Creator<RepertoryDaysRequest> CREATOR = new GenericParcelableCreator<RepertoryDaysRequest>(
            RepertoryDaysRequest.class);

    public RepertoryDaysRequest() {
        super(new GetDsQueryObject(VasDataSourceType.RepertoryDays));
    }

    public RepertoryDaysRequest(Parcel in) {
        super(in);
    }
}
