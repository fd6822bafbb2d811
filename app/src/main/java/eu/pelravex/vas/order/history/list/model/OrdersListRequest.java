/*
 * Request body for one page of orders from a given month, serialized under the root element "rq".
 */
package eu.pelravex.vas.order.history.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.model.VasDataSourceType;

import java.util.Calendar;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class OrdersListRequest extends Request {
    public static final Parcelable.Creator<OrdersListRequest> CREATOR = new GenericParcelableCreator<OrdersListRequest>(OrdersListRequest.class);
    private static final String MONTH_PARAM_NAME = "Month";

    public OrdersListRequest(Parcel in) {
        super(in);
    }

    public OrdersListRequest(Calendar monthDate, PageSpec pageSpec) {
        // Builds a one-entry parameter map {"Month": monthDate} and pairs it with the
        // OrdersListContent data source and with the page size and page number from pageSpec.
        // pageSpec must therefore not be null, and the Calendar goes into the map unconverted.
        super(new GetDsQueryObject(new MapBuilder().put(MONTH_PARAM_NAME, monthDate).getMap(), VasDataSourceType.OrdersListContent,
                pageSpec.getPageSize(), pageSpec.getPageNumber()));
    }

}
