/*
 * Parcelable creator for FeaturesGroup: it builds groups through the Parcel constructor and
 * allocates typed arrays.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FeaturesGroupCreator implements Parcelable.Creator<FeaturesGroup> {
    public FeaturesGroup createFromParcel(Parcel in) {
        return new FeaturesGroup(in);
    }

    public FeaturesGroup[] newArray(int size) {
        return new FeaturesGroup[size];
    }
}
