/*
 * Fallback currency with a fixed "0.00" pattern, scale 2 and half-even rounding. It holds no
 * state, so writing it to a Parcel writes nothing, and its creator builds a fresh instance without
 * reading anything.
 */
package eu.pelravex.vas.logic.money;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.RoundingMode;

class DumbCurrency implements Money.Currency {

    @Override
    public String getPattern() {
        return "0.00";
    }

    @Override
    public int getScale() {
        return 2;
    }

    @Override
    public RoundingMode getRoundingMode() {
        return RoundingMode.HALF_EVEN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<DumbCurrency> CREATOR = new DumbCurrencyCreator();
}
