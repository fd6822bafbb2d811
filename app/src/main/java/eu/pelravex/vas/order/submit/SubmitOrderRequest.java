/*
 * Request element serialized under the XML root rq. The create factory fills it with exactly one
 * post query that submits the order with a given id. The Parcel constructor and CREATOR let it be
 * rebuilt from a Parcel.
 */
package eu.pelravex.vas.order.submit;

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
public class SubmitOrderRequest extends Request {

    /**
     * Android requires this creator for Parcelable types. It is given this class so it can build
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<SubmitOrderRequest> CREATOR = new GenericParcelableCreator<>(SubmitOrderRequest.class);

    public SubmitOrderRequest(Parcel source) {
        super(source);
    }

    private SubmitOrderRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public static SubmitOrderRequest create(long id) {
        // Only this one query is added, so every request built here holds a single submit-order
        // query. The order id is attached to that query as its parameter.
        final PostQueryObject q = new PostQueryObject(PostQueries.SUBMIT_ORDER);
        OrderIdParameter.addOrderId(q, id);
        return new SubmitOrderRequest(q);
    }
}
