/*
 * Response for one page of orders, holding an OrdersListContent that can take in an earlier page's
 * orders.
 */
package eu.pelravex.vas.order.history.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.model.Mergeable;

public class OrdersListResult extends SingleQueryResult<OrdersListContent> implements Mergeable<Object> {
    public static final Parcelable.Creator<OrdersListResult> CREATOR = new GenericParcelableCreator<OrdersListResult>(OrdersListResult.class);

    public OrdersListResult() {
    }

    public OrdersListResult(Parcel source) {
        super(source);
    }

    public void mergePreviousResult(OrdersListResult prev) {
        // Prepends prev's orders to this result's content. For example, this page [C, D] after
        // prev [A, B] gives [A, B, C, D]. Both results must have non-null content, and prev's
        // content is only read.
        getResult().mergePrevious(prev.getResult());
    }

    @Override
    public void mergePrevious(Object previous) {
        // Mergeable takes any Object here. Passing anything other than an OrdersListResult throws
        // ClassCastException.
        mergePreviousResult((OrdersListResult) previous);
    }
}
