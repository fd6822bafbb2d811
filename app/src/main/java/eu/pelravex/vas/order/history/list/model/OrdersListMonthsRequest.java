/*
 * Request body for the months lookup, serialized with Simple XML under the root element "rq". It
 * names only the OrdersListMonths data source and carries no parameters, so every instance built
 * with the no-arg constructor asks for the same data.
 */
package eu.pelravex.vas.order.history.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@SuppressWarnings("RedundantNoArgConstructor")
@Root(name = "rq")
public class OrdersListMonthsRequest extends Request {
    public static final Parcelable.Creator<OrdersListMonthsRequest> CREATOR = new GenericParcelableCreator<OrdersListMonthsRequest>(OrdersListMonthsRequest.class);

    public OrdersListMonthsRequest() {
        super(new GetDsQueryObject(VasDataSourceType.OrdersListMonths));
    }

    public OrdersListMonthsRequest(Parcel in) {
        super(in);
    }

}
