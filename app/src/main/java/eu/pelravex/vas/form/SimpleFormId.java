/*
 * Form id parameter that holds one string, is parcelled as that single string and is compared by
 * value.
 */
package eu.pelravex.vas.form;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

public class SimpleFormId implements FormIdParam {
    public static final Parcelable.Creator<SimpleFormId> CREATOR = new GenericParcelableCreator<SimpleFormId>(SimpleFormId.class);

    private String value;

    /**
     * Reads the string written by writeToParcel; the two must stay matched in order and count.
     */
    protected SimpleFormId(Parcel in) {
        value = in.readString();
    }

    public SimpleFormId(String value) {
        this.value = value;
    }

    @Override
    public String getFormId() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality and hash depend only on value and treat null as a value: two ids with a null value
     * are equal and both hash to 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleFormId that = (SimpleFormId) o;

        if (value != null ? !value.equals(that.value) : that.value != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
