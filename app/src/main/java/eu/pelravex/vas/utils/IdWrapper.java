/*
 * Parcelable holder of one long id whose equality and hash depend only on that id; it can be
 * created only from a parcel.
 */
package eu.pelravex.vas.utils;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

public class IdWrapper implements Parcelable {
    public static final Parcelable.Creator<IdWrapper> CREATOR = new GenericParcelableCreator<>(IdWrapper.class);
    private long id;

    public IdWrapper(Parcel source) {
        this.id = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // The getClass comparison means a subclass instance never equals a plain IdWrapper with
        // the same id.
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            IdWrapper idWrapper = (IdWrapper) o;
            return this.id == idWrapper.id;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones: id 0x100000005 gives 5 ^ 1 = 4.
        return (int) (this.id ^ this.id >>> 32);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
    }
}
