/*
 * Wraps a SetOrderBillingAddressRequest that the caller has already built as a parcelable query
 * run against OrderAddressService. runQuery forwards it to submitBillingAddress.
 */
package eu.pelravex.vas.order.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

/**
 * Sends the billing address. The reply is a SingleQueryResponse rather than an order result.
 */
public class SetOrderBillingAddressQuery extends BaseNetworkQuery<SingleQueryResponse, OrderAddressService, SetOrderBillingAddressRequest> {

	/**
	 * Creator for restoring the query from a Parcel, paired with the public Parcel constructor
	 * below.
	 */
	public static final Parcelable.Creator<SetOrderBillingAddressQuery> CREATOR = new GenericParcelableCreator<SetOrderBillingAddressQuery>(
			SetOrderBillingAddressQuery.class);

	public SetOrderBillingAddressQuery(Parcel parcel) {
		super(parcel);
	}

	/**
	 * The caller builds the request, and the query only carries it to the service.
	 */
	public SetOrderBillingAddressQuery(SetOrderBillingAddressRequest rq) {
		super(OrderAddressService.class, rq);
	}

	@Override
	protected SingleQueryResponse runQuery(OrderAddressService service, SetOrderBillingAddressRequest rq) {
		return service.submitBillingAddress(rq);
	}
}
