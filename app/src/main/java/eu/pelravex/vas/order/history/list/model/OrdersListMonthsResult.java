/*
 * Typed response of the months lookup: a single query result whose payload is an OrdersListMonths,
 * with a Parcel constructor and CREATOR so it parcels like its superclass.
 */
package eu.pelravex.vas.order.history.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class OrdersListMonthsResult extends SingleQueryResult<OrdersListMonths> {
    public static final Parcelable.Creator<OrdersListMonthsResult> CREATOR = new GenericParcelableCreator<OrdersListMonthsResult>(OrdersListMonthsResult.class);

    public OrdersListMonthsResult() {
    }

    public OrdersListMonthsResult(Parcel in) {
        super(in);
    }
}
