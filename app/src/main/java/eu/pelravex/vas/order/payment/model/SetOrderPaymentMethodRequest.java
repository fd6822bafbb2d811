/*
 * Builds the "rq" XML request for setting a payment method. It holds a single post object tagged
 * SET_ORDER_PAYMENT_METHOD, which the params fill in.
 */
package eu.pelravex.vas.order.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

/**
 * Simple XML writes this request under the root element "rq".
 */
@Root(name = "rq")
public class SetOrderPaymentMethodRequest extends Request {
    public static final Parcelable.Creator<SetOrderPaymentMethodRequest> CREATOR = new GenericParcelableCreator<SetOrderPaymentMethodRequest>(SetOrderPaymentMethodRequest.class);

    public SetOrderPaymentMethodRequest(Parcel source) {
        super(source);
    }

    /**
     * This constructor is private, so outside code builds requests through create or the Parcel
     * constructor.
     */
    private SetOrderPaymentMethodRequest(BaseSerializableQuery... posts) {
        super(posts);
    }

    public static SetOrderPaymentMethodRequest create(OrderPaymentMethodParams params) {
        PostQueryObject post = new PostQueryObject(PostQueries.SET_ORDER_PAYMENT_METHOD);
        // The params write the order id and then "MethodCode" into the post before it is wrapped.
        params.configure(post);
        return new SetOrderPaymentMethodRequest(post);
    }
}
