/*
 * SMS input that extends the phone number holder with a message. Parceling, equals and hashCode
 * build on the parent's number handling and add the message after it.
 */
package eu.pelravex.vas.phone;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

public class SimpleSmsParam extends SimplePhoneNumber implements ShowSmsParam {
    private String message;

    public SimpleSmsParam(String number, String message) {
        super(number);
        this.message = message;
    }

    public SimpleSmsParam(Parcel in) {
        // The parent reads the number first, matching writeToParcel, which writes the number and
        // then the message.
        super(in);
        this.message = in.readString();
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent's equals also checks the exact class and then compares the number.
        if (!super.equals(o)) return false;

        SimpleSmsParam that = (SimpleSmsParam) o;

        if (message != null ? !message.equals(that.message) : that.message != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: a number hash h and a null message give 31 * h.
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
    }

    /**
     * Its own CREATOR, so unparceling yields a SimpleSmsParam rather than going through the
     * inherited SimplePhoneNumber creator.
     */
    public static final Creator<SimpleSmsParam> CREATOR = new GenericParcelableCreator<>(SimpleSmsParam.class);
}
