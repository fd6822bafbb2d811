/*
 * Reads the response to a cart update, which comes as a list of data objects keyed by data source
 * type. Each getter picks one entry by type and casts it, so a single response yields both the
 * simplified cart and the summary.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.ListResponse;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.objects.SimplifiedCart;

public class UpdateCartResult extends ListResponse {

    public static final Parcelable.Creator<UpdateCartResult> CREATOR = new GenericParcelableCreator<>(
            UpdateCartResult.class);

    public UpdateCartResult() {

    }

    public UpdateCartResult(final Parcel in) {
        super(in);
    }

    public SimplifiedCart getSimplifiedCart() {
        return (SimplifiedCart) getDataObject(VasDataSourceType.SimplifiedCart);
    }

    public CartSummary getCartSummary() {
        return (CartSummary) getDataObject(VasDataSourceType.CartSummary);
    }
}
