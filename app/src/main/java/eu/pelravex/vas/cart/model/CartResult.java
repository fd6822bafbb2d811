/*
 * Wraps a Cart as the result of a single query and exposes its entries as ProductStatusUnitHolder
 * items.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.product.ProductStatusUnitHolder;

import java.util.Collection;

public class CartResult extends SingleQueryResult<Cart> implements ProductStatusUnitHolder.ProductEntriesSource {

    public static final Parcelable.Creator<CartResult> CREATOR = new GenericParcelableCreator<>(CartResult.class);

    public CartResult() {
    }

    public CartResult(final Parcel in) {
        super(in);
    }

    @Override
    public Collection<? extends ProductStatusUnitHolder> getEntries() {
        // Returns the cart's own list, so setting a status or unit on these items changes the
        // cart's entries themselves.
        return getResult().getEntries();
    }
}
