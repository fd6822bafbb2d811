/*
 * Carries one web address through a parcel. The parcel constructor reads back exactly the single
 * string that writeToParcel writes, and CREATOR is the generic creator given this class.
 */
package eu.pelravex.vas.web;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

/**
 * The address of the web page that a SHOW_WEB_PAGE action opens.
 */
public class SimpleWebPageParam implements Parcelable {
    private String address;

    public SimpleWebPageParam(String address) {
        this.address = address;
    }

    public SimpleWebPageParam(Parcel in) {
        // Reads the one string that writeToParcel writes; any field added later must be written
        // and read here in the same order.
        address = in.readString();
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
    }

    public static final Parcelable.Creator<SimpleWebPageParam> CREATOR = new GenericParcelableCreator<>(SimpleWebPageParam.class);
}
