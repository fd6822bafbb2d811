/*
 * Holds the user's profile as a map of field name to raw value, filled from the "Profile" table of
 * a data source response and carried between components as a parcel. Callers read and write single
 * values through a FieldDefinitionHolder. The definition's name is the map key, and on read its
 * XmlDataType's primary class is the conversion target, while writes store the value unconverted.
 * The nested Profile class owns the map and its parcel form.
 */
package eu.pelravex.vas.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.user.profile.fields.FieldDefinitionHolder;

import java.util.HashMap;
import java.util.Map;

public class UserProfile extends DataObject {
    /**
     * Marked as a single entry of the "Profile" table, so the response fills one Profile object
     * rather than a list.
     */
    @DataTableField(fieldType = FieldType.SINGLE, type = UserProfile.Profile.class, table = "Profile")
    private UserProfile.Profile profile;
    public static final Parcelable.Creator<UserProfile> CREATOR = new GenericParcelableCreator<>(UserProfile.class);

    public UserProfile() {
        profile = new UserProfile.Profile();
    }

    /**
     * Reads the base state first and the nested Profile second; this order must match
     * writeToParcel.
     */
    public UserProfile(Parcel source) {
        super(source);
        this.profile = (UserProfile.Profile) source.readParcelable(UserProfile.Profile.class.getClassLoader());
    }

    /**
     * Keeps the given Profile as is; a null one makes every later getField and setField throw
     * NullPointerException.
     */
    public UserProfile(UserProfile.Profile profile) {
        this.profile = profile;
    }

    public Object getField(FieldDefinitionHolder fieldDefinitionHolder) {
        return this.getField(fieldDefinitionHolder.getDefinition().getName(), fieldDefinitionHolder.getDefinition().getType().getPrimaryClass());
    }

    /**
     * A name missing from the map gives null, which is handed to XmlUtils.fromValue unchanged.
     */
    public <T> T getField(String fieldName, Class<T> realType) {
        return XmlUtils.fromValue(this.profile.fields.get(fieldName), realType);
    }

    public UserProfile.Profile getProfile() {
        return this.profile;
    }

    public void setField(FieldDefinitionHolder fieldDefinitionHolder, Object value) {
        this.profile.fields.put(fieldDefinitionHolder.getDefinition().getName(), value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.profile, flags);
    }

    public static class Profile implements Parcelable {
        /**
         * Keyed by field name. Values keep whatever type the parser or setField put in and are
         * converted only when read through getField.
         */
        @Column(name = "Fields")
        private Map<String, Object> fields;
        public static final Creator<UserProfile.Profile> CREATOR = new GenericParcelableCreator<>(UserProfile.Profile.class);

        public Profile() {
            fields = new HashMap<>();
        }

        /**
         * Restores the map with ParcelUtils.readBundleMap, the counterpart of the writeBundleMap
         * call in writeToParcel.
         */
        public Profile(Parcel source) {
            this.fields = ParcelUtils.readBundleMap(source);
        }

        public Map<String, Object> getFields() {
            return this.fields;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeBundleMap(this.fields, dest);
        }
    }
}
