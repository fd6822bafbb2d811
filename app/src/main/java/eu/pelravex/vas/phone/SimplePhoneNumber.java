/*
 * Parcelable holder of one phone number string, compared and hashed by that string, with null
 * numbers equal to each other.
 */
package eu.pelravex.vas.phone;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

public class SimplePhoneNumber implements PhoneNumber {
    private String number;

    public SimplePhoneNumber(String number) {
        this.number = number;
    }

    /**
     * Reads the single string that writeToParcel writes; subclasses read their own fields after
     * this.
     */
    public SimplePhoneNumber(Parcel in) {
        number = in.readString();
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
    }

    public static final Parcelable.Creator<SimplePhoneNumber> CREATOR = new GenericParcelableCreator<>(SimplePhoneNumber.class);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a SimpleSmsParam never equals a
        // SimplePhoneNumber with the same number.
        if (o == null || getClass() != o.getClass()) return false;

        SimplePhoneNumber that = (SimplePhoneNumber) o;

        return number != null ? number.equals(that.number) : that.number == null;
    }

    @Override
    public int hashCode() {
        // A null number hashes to 0, in step with equals treating two nulls as equal.
        return number != null ? number.hashCode() : 0;
    }
}
