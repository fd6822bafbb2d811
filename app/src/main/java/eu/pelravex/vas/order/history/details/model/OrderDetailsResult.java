/*
 * Result of an order details query that holds a single OrderDetails through SingleQueryResult. It
 * offers an empty constructor and one that restores it from a Parcel.
 */
package eu.pelravex.vas.order.history.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class OrderDetailsResult extends SingleQueryResult<OrderDetails>
{

    public final static Parcelable.Creator<OrderDetailsResult> CREATOR = new GenericParcelableCreator<OrderDetailsResult>( OrderDetailsResult.class );

    public OrderDetailsResult()
    {
        super();
    }

    public OrderDetailsResult( Parcel in )
    {
        super( in );
    }
}
