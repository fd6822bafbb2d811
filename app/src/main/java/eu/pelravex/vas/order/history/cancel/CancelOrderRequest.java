/*
 * XML request, with root element rq, that asks for one order to be cancelled; the Parcel
 * constructor serves CREATOR when the request is restored.
 */
package eu.pelravex.vas.order.history.cancel;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.order.OrderIdParameter;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class CancelOrderRequest extends Request
{

	public static final Parcelable.Creator<CancelOrderRequest> CREATOR = new GenericParcelableCreator<>(CancelOrderRequest.class);

	public CancelOrderRequest(Parcel parcel)
	{
		super(parcel);
	}

	private CancelOrderRequest(BaseSerializableQuery... queries)
	{
		super(queries);
	}

	public static CancelOrderRequest create(long orderId, PostQueries postQueries)
	{
		// Builds a single post query from the given post queries, adds the order id to it as a
		// parameter, and wraps that one query in the request.
		PostQueryObject cancelOrder = new PostQueryObject(postQueries);
		OrderIdParameter.addOrderId(cancelOrder, Long.valueOf(orderId));
		return new CancelOrderRequest(cancelOrder);
	}
}
