/*
 * Parcelable carrier of a profile id and a list of field names, with equality and hashing over
 * both values. The Parcel constructor reads the fields in the same order writeToParcel writes
 * them: the id string first, then the string list.
 */
package eu.pelravex.vas.user.profile;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SimpleFillProfileParam implements Parcelable, FillProfileParam {

    private String profileId;
    private List<String> fieldNames;

    protected SimpleFillProfileParam(Parcel source) {
        this.profileId = source.readString();
        // A new list is needed because readStringList fills an existing list.
        this.fieldNames = new ArrayList<String>();
        source.readStringList(this.fieldNames);

    }

    public SimpleFillProfileParam(String profileId, List<String> fieldNames) {
        this.profileId = profileId;
        // Keeps the caller's list itself, so later changes to that list show through
        // getFieldNames, equals and hashCode.
        this.fieldNames = fieldNames;
    }

    @Override
    public Collection<String> getFieldNames() {
        return this.fieldNames;
    }

    @Override
    public String getProfileId() {
        return this.profileId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleFillProfileParam that = (SimpleFillProfileParam) o;

        // A null field matches only null; two params with null ids and equal lists are equal.
        if (profileId != null ? !profileId.equals(that.profileId) : that.profileId != null)
            return false;
        return !(fieldNames != null ? !fieldNames.equals(that.fieldNames) : that.fieldNames != null);

    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal params hash alike.
        int result = profileId != null ? profileId.hashCode() : 0;
        result = 31 * result + (fieldNames != null ? fieldNames.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(this.profileId);
        dest.writeStringList(this.fieldNames);
    }

    public static final Parcelable.Creator<SimpleFillProfileParam> CREATOR = new GenericParcelableCreator<SimpleFillProfileParam>(SimpleFillProfileParam.class);
}
