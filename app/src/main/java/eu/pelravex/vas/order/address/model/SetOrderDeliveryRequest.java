/*
 * XML request with root rq that turns DeliveryOrderParams into one SET_ORDER_DELIVERY post query.
 * submitDeliveryAddress sends it and returns an ExtendedOrderResult. It rebuilds from a Parcel the
 * same way the billing request does.
 */
package eu.pelravex.vas.order.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class SetOrderDeliveryRequest extends Request {
	public static final Parcelable.Creator<SetOrderDeliveryRequest> CREATOR = new GenericParcelableCreator<>(SetOrderDeliveryRequest.class);

	public SetOrderDeliveryRequest(Parcel parcel) {
		super(parcel);
	}

	public SetOrderDeliveryRequest(DeliveryOrderParams orderParams) {
		super(getPostQueryWithParams(orderParams, PostQueries.SET_ORDER_DELIVERY));
	}
}
