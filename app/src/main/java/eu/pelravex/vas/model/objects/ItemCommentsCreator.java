/*
 * Parcelable.Creator for ItemComments whose untyped overrides forward to typed helpers that either
 * call the ItemComments parcel constructor or allocate an empty ItemComments array of the
 * requested size.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemCommentsCreator implements Parcelable.Creator {
    public ItemComments fromParcel(Parcel source) {
        return new ItemComments(source);
    }

    public ItemComments[] itemCommentsArray(int size) {
        return new ItemComments[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return this.fromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.itemCommentsArray(size);
    }
}
