/*
 * Request for one order's details, serialised by Simple XML under the root element rq. New
 * instances come only from create, because the varargs constructor is private; the Parcel
 * constructor restores a saved one.
 */
package eu.pelravex.vas.order.history.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.order.OrderIdParameter;

import org.simpleframework.xml.Root;

@Root( name = "rq" )
public class OrderDetailsRequest extends Request
{

    public final static Parcelable.Creator<OrderDetailsRequest> CREATOR = new GenericParcelableCreator<OrderDetailsRequest>( OrderDetailsRequest.class );

    public OrderDetailsRequest( Parcel in )
    {
        super( in );
    }

    private OrderDetailsRequest( BaseSerializableQuery... queryObjects )
    {
        super( queryObjects );
    }

    public static OrderDetailsRequest create( long orderId )
    {
        // Builds one data-source query for OrderDetails, adds the order id as its parameter, and
        // wraps only this query object.
        GetDsQueryObject gdqo = new GetDsQueryObject( VasDataSourceType.OrderDetails );
        OrderIdParameter.addOrderId( gdqo, orderId );
        return new OrderDetailsRequest( gdqo );
    }
}
