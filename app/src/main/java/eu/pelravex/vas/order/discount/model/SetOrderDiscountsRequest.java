/*
 * XML request with root element "rq" that carries one post query built from OrderDiscountsParams.
 * Apart from the parcel constructor, create is the only way to build it.
 */
package eu.pelravex.vas.order.discount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class SetOrderDiscountsRequest extends Request {
	public static final Parcelable.Creator<SetOrderDiscountsRequest> CREATOR = new GenericParcelableCreator<>(SetOrderDiscountsRequest.class);

	public SetOrderDiscountsRequest(Parcel in) {
		super(in);
	}

	private SetOrderDiscountsRequest(BaseSerializableQuery... params) {
		super(params);
	}

	public static SetOrderDiscountsRequest create(OrderDiscountsParams params) {
		// The query type is set first, and configure then adds the order id and the discounts map
		// to the same post query.
		PostQueryObject postQueryObject = new PostQueryObject(PostQueries.SET_ORDER_DISCOUNTS);
		params.configure(postQueryObject);
		return new SetOrderDiscountsRequest(postQueryObject);
	}
}
