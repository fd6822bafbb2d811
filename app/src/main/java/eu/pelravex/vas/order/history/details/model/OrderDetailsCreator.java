/*
 * Parcelable creator for OrderDetails. createFromParcel goes through createDetails to the Parcel
 * constructor, and newArray allocates a typed array of the requested size.
 */
package eu.pelravex.vas.order.history.details.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderDetailsCreator implements Parcelable.Creator<OrderDetails>
{
    public OrderDetails createDetails( Parcel in )
    {
        return new OrderDetails( in );
    }

    public OrderDetails[] newDetailsArray( int size )
    {
        return new OrderDetails[size];
    }

    @Override
    public OrderDetails createFromParcel( Parcel in )
    {
        return createDetails( in );
    }

    @Override
    public OrderDetails[] newArray( int size )
    {
        return newDetailsArray( size );
    }
}
