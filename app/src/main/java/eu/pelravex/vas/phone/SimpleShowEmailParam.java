/*
 * Parcelable value holding an email address and subject for the email action; equality and hashing
 * use both fields, either of which may be null.
 */
package eu.pelravex.vas.phone;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

public class SimpleShowEmailParam implements Parcelable, ShowEmailParam {
    private String email;
    private String subject;

    public SimpleShowEmailParam(String email, String subject) {
        this.email = email;
        this.subject = subject;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, email then subject; changing one
     * order without the other swaps the values.
     */
    protected SimpleShowEmailParam(Parcel in) {
        this.email = in.readString();
        this.subject = in.readString();
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.subject);
    }

    public static final Creator<SimpleShowEmailParam> CREATOR = new GenericParcelableCreator<>(SimpleShowEmailParam.class);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class check, so a subclass instance never equals this class.
        if (o == null || getClass() != o.getClass()) return false;

        SimpleShowEmailParam that = (SimpleShowEmailParam) o;

        if (email != null ? !email.equals(that.email) : that.email != null) return false;
        return subject != null ? subject.equals(that.subject) : that.subject == null;
    }

    @Override
    public int hashCode() {
        int result = email != null ? email.hashCode() : 0;
        // Combines the two as 31 times the email hash plus the subject hash; for example, a null
        // email and a null subject give 0.
        result = 31 * result + (subject != null ? subject.hashCode() : 0);
        return result;
    }
}
