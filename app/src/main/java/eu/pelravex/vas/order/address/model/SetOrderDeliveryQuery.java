/*
 * Parcelable query that SetOrderDeliveryOperation builds around a SetOrderDeliveryRequest.
 * runQuery passes it to OrderAddressService.submitDeliveryAddress and returns the service's result
 * unchanged.
 */
package eu.pelravex.vas.order.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;
import eu.pelravex.vas.order.ExtendedOrderResult;

/**
 * Sends delivery settings and returns the updated order as ExtendedOrderResult.
 */
public class SetOrderDeliveryQuery extends BaseNetworkQuery<ExtendedOrderResult, OrderAddressService, SetOrderDeliveryRequest> {

	public static final Parcelable.Creator<SetOrderDeliveryQuery> CREATOR = new GenericParcelableCreator<>(SetOrderDeliveryQuery.class);

	/**
	 * Restoring constructor. It is protected, so only this package and subclasses can call it
	 * directly.
	 */
	protected SetOrderDeliveryQuery(Parcel parcel) {
		super(parcel);
	}

	public SetOrderDeliveryQuery(SetOrderDeliveryRequest rq) {
		super(OrderAddressService.class, rq);
	}

	@Override
	protected ExtendedOrderResult runQuery(OrderAddressService service, SetOrderDeliveryRequest rq) {
		return service.submitDeliveryAddress(rq);
	}
}
