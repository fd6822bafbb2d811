/*
 * Parcelable.Creator for ProductUnits whose untyped overrides forward to typed helpers that either
 * call the ProductUnits parcel constructor or allocate an empty ProductUnits array of the
 * requested size.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductUnitsCreator implements Parcelable.Creator {
    public ProductUnits fromParcel(Parcel source) {
        return new ProductUnits(source);
    }

    public ProductUnits[] productUnitsArray(int size) {
        return new ProductUnits[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.productUnitsArray(size);
    }
}
