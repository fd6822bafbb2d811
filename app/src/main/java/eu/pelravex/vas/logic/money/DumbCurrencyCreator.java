/*
 * Parcelable creator for DumbCurrency that never reads the parcel, because the currency has no
 * fields to restore. The raw Creator interface's Object-typed methods delegate to the typed
 * helpers.
 */
package eu.pelravex.vas.logic.money;

import android.os.Parcel;
import android.os.Parcelable;

final class DumbCurrencyCreator implements Parcelable.Creator {

     public DumbCurrency createInstance(Parcel parcel) {
         return new DumbCurrency();
     }

    public DumbCurrency[] createArray(int size) {
        return new DumbCurrency[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createInstance(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
