/*
 * Parcelable creator for order history entries. createFromParcel rebuilds one entry through
 * History's Parcel constructor, and newArray allocates a typed array of the given size; each works
 * through a named helper method.
 */
package eu.pelravex.vas.order.history.details.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HistoryCreator implements Parcelable.Creator<OrderDetails.History>
{
    public OrderDetails.History createHistory( Parcel in )
    {
        return new OrderDetails.History( in );
    }

    public OrderDetails.History[] newHistoryArray( int size )
    {
        return new OrderDetails.History[size];
    }

    @Override
    public OrderDetails.History createFromParcel( Parcel in )
    {
        return createHistory( in );
    }

    @Override
    public OrderDetails.History[] newArray( int size )
    {
        return newHistoryArray( size );
    }
}
