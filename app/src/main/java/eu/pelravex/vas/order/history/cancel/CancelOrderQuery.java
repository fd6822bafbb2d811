/*
 * Network query that sends a CancelOrderRequest through CancelOrderService and returns its single
 * response; through CREATOR it can also be rebuilt from a Parcel.
 */
package eu.pelravex.vas.order.history.cancel;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class CancelOrderQuery extends BaseNetworkQuery<SingleQueryResponse, CancelOrderService, CancelOrderRequest>
{

	public static final Parcelable.Creator<CancelOrderQuery> CREATOR = new GenericParcelableCreator<>(CancelOrderQuery.class);

	public CancelOrderQuery(Parcel parcel)
	{
		super(parcel);
	}

	public CancelOrderQuery(CancelOrderRequest request)
	{
		super(CancelOrderService.class, request);
	}

	@Override
	protected SingleQueryResponse runQuery(CancelOrderService service, CancelOrderRequest request)
	{
		return service.send(request);
	}

}
