/*
 * Request body for the delivery-times call, serialized by Simple XML under the root element rq.
 * The no-argument constructor wraps a query object naming the DeliveryTimes data source, and the
 * Parcel constructor restores the base fields.
 */
package eu.pelravex.vas.deliverytime.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class DeliveryTimesRequest extends Request {

	public static final Parcelable.Creator<DeliveryTimesRequest> CREATOR = new GenericParcelableCreator<DeliveryTimesRequest>(
			DeliveryTimesRequest.class);

	public DeliveryTimesRequest() {
		super(new GetDsQueryObject(VasDataSourceType.DeliveryTimes));
	}

	public DeliveryTimesRequest(Parcel in) {
		super(in);
	}
}
