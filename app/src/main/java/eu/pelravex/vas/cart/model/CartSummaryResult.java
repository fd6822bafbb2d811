/*
 * Single-query result whose payload is one CartSummary; the class adds no behaviour beyond its
 * parcel creator.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class CartSummaryResult extends SingleQueryResult<CartSummary> {

    public static final Parcelable.Creator<CartSummaryResult> CREATOR = new GenericParcelableCreator<>(
            CartSummaryResult.class);

    public CartSummaryResult() {
    }

    public CartSummaryResult(final Parcel in) {
        super(in);
    }

}
