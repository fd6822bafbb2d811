/*
 * Rebuilds a BaseSerializableQuery from a Parcel by reading a leading type tag and picking the
 * subclass. The Parcelable.Creator overrides only delegate to the readQuery and newQueryArray
 * helpers.
 */
package eu.pelravex.vas.communication.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseSerializableQueryCreator implements Parcelable.Creator<BaseSerializableQuery> {

    public BaseSerializableQuery readQuery(Parcel p) {
        // The tag string is consumed here, before the chosen constructor reads the rest of the
        // parcel. Any tag other than "getds" produces a PostQueryObject.
        if (p.readString().equals("getds")) {
            return new GetDsQueryObject(p);
        } else {
            return new PostQueryObject(p);
        }
    }

    public BaseSerializableQuery[] newQueryArray(int size) {
        return new BaseSerializableQuery[size];
    }

    @Override
    public BaseSerializableQuery createFromParcel(Parcel source) {
        return readQuery(source);
    }

    @Override
    public BaseSerializableQuery[] newArray(int size) {
        return newQueryArray(size);
    }

}
