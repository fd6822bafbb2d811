/*
 * Parcelable.Creator for DataObject whose untyped overrides forward to typed helpers that either
 * call the DataObject parcel constructor or allocate an empty DataObject array of the requested
 * size.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

final class DataObjectCreator implements Parcelable.Creator {
    public DataObject fromParcel(Parcel source) {
        return new DataObject(source);
    }

    public DataObject[] dataObjectArray(int size) {
        return new DataObject[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.dataObjectArray(size);
    }
}
