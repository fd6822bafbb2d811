/*
 * Parcelable value that holds one step code string and writes it to a parcel as a single string.
 * CREATOR is built from the class through GenericParcelableCreator. Equality and the hash code
 * depend only on the step code.
 */
package eu.pelravex.vas.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

public class SimpleOuterFormStepCode implements OuterFormStepCode {

    public static final Parcelable.Creator<SimpleOuterFormStepCode> CREATOR = new GenericParcelableCreator<SimpleOuterFormStepCode>(SimpleOuterFormStepCode.class);
    private String stepCode;

    public SimpleOuterFormStepCode(Parcel parcel) {
        // This reads the one string that writeToParcel writes; the two methods must stay in the
        // same order.
        this.stepCode = parcel.readString();
    }

    public SimpleOuterFormStepCode(String stepCode) {
        this.stepCode = stepCode;
    }

    @Override
    public String getStepCode() {
        return this.stepCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj != null && this.getClass() == obj.getClass()) {
                SimpleOuterFormStepCode other = (SimpleOuterFormStepCode) obj;
                // If stepCode is null, a NullPointerException is thrown here and in hashCode.
                if (!this.stepCode.equals(other.stepCode)) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.stepCode.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stepCode);
    }
}
