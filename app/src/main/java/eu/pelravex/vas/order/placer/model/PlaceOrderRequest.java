/*
 * Builds the "rq" XML request that places an existing order. It holds one post object tagged
 * PLACE_ORDER that carries the order id.
 */
package eu.pelravex.vas.order.placer.model;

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
public class PlaceOrderRequest extends Request {
    public static final Parcelable.Creator<PlaceOrderRequest> CREATOR = new GenericParcelableCreator<PlaceOrderRequest>(PlaceOrderRequest.class);

    public PlaceOrderRequest(Parcel source) {
        super(source);
    }

    /**
     * This constructor is private, so requests come only from create or from a Parcel.
     */
    private PlaceOrderRequest(BaseSerializableQuery... posts) {
        super(posts);
    }

    public static PlaceOrderRequest create(Long orderId) {
        PostQueryObject post = new PostQueryObject(PostQueries.PLACE_ORDER);
        // The id is written into the post before it is wrapped, and a null id is handed to
        // addOrderId as is.
        OrderIdParameter.addOrderId(post, orderId);
        return new PlaceOrderRequest(post);
    }
}
