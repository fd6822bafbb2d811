/*
 * Parcelable creator for Info: it reads an Info through its Parcel constructor and allocates typed
 * arrays.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

final class InfoCreator implements Parcelable.Creator<Info> {
    public Info createFromParcel(Parcel in) {
        return new Info(in);
    }

    public Info[] newArray(int size) {
        return new Info[size];
    }
}
