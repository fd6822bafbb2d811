/*
 * Network query that fetches the details of one order by id, using the cache time of the
 * OrderDetails data source type. runQuery receives the API and the request as parameters and
 * simply calls fetchDetails on them. The Parcel constructor restores a saved query through the
 * base class.
 */
package eu.pelravex.vas.order.history.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class OrderDetailsQuery extends BaseNetworkQuery<OrderDetailsResult, OrderDetailsApi, OrderDetailsRequest>
{

    public final static Parcelable.Creator<OrderDetailsQuery> CREATOR = new GenericParcelableCreator<OrderDetailsQuery>( OrderDetailsQuery.class );

    public OrderDetailsQuery( long orderId )
    {
        // OrderDetailsApi.class names the interface that runQuery is given.
        super( OrderDetailsApi.class, OrderDetailsRequest.create( orderId ), VasDataSourceType.OrderDetails.getCacheTime() );
    }

    public OrderDetailsQuery( Parcel in )
    {
        super( in );
    }

    @Override
    protected OrderDetailsResult runQuery( OrderDetailsApi api, OrderDetailsRequest request )
    {
        return api.fetchDetails( request );
    }
}
