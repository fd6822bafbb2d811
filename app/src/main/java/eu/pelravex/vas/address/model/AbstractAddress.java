/*
 * Models a postal address for display and for passing between Android components in a Parcel.
 * Subclasses own the storage through getAddressDetails and setAddressDetails, and this class
 * builds on them: isEmpty checks the names, getFormattedInfo renders the details as multi-line
 * text, and writeToParcel appends the details after the superclass data. The nested AddressDetails
 * holds the individual fields, each tied to a column name by @Column. It can be copied, parceled
 * field by field, and formatted.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.objects.DataObject;

public abstract class AbstractAddress extends DataObject {

    /**
     * Table name used by Address to bind its details field.
     */
    public static final String TAB_ADDRESS = "Address";
    /**
     * Prefix of the last line that toFormattedString produces.
     */
    public static final String TEL = "Tel: ";

    public AbstractAddress() {
    }

    public AbstractAddress(Parcel source) {
        super(source);
    }

    public abstract AddressDetails getAddressDetails();

    public abstract void setAddressDetails(AddressDetails address);

    /**
     * The isEmpty check comes first, so toFormattedString is never called on null details; an
     * empty address yields "".
     */
    public String getFormattedInfo() {
        return isEmpty() ? "" : getAddressDetails().toFormattedString();
    }

    /**
     * Only the names field decides emptiness. Details with a street and city but null or "" names
     * still count as empty, and getFormattedInfo then returns "".
     */
    public boolean isEmpty() {
        return getAddressDetails() == null || TextUtils.isEmpty(getAddressDetails().getNames());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first and the details last; Address(Parcel) reads in exactly
        // this order, so the two must change together.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(getAddressDetails(), flags);
    }

    public static class AddressDetails implements Parcelable {
        public static final Parcelable.Creator<AddressDetails> CREATOR = new GenericParcelableCreator<>(AddressDetails.class);

        @Column(name = "Names")
        private String names;
        @Column(name = "LastName")
        private String lastName;
        @Column(name = "Company")
        private String company;
        @Column(name = "Street")
        private String street;
        @Column(name = "BuildingNo")
        private String buildingNo;
        @Column(name = "ApartmentNo")
        private String apartmentNo;
        @Column(name = "City")
        private String city;
        @Column(name = "PostCode")
        private String postcode;
        @Column(name = "State")
        private String state;
        /**
         * A primitive, so unset details carry 0 rather than null.
         */
        @Column(name = "CountryID")
        private long countryId;
        @Column(name = "CountryName")
        private String countryName;
        @Column(name = "TaxNo")
        private String taxNo;
        @Column(name = "PhoneNo")
        private String phoneNo;
        public AddressDetails() {
        }

        /**
         * Reads must follow writeToParcel one for one: eleven strings with the long countryId
         * between state and countryName. Moving any read shifts every value after it.
         */
        public AddressDetails(Parcel source) {
            this.names = source.readString();
            this.lastName = source.readString();
            this.company = source.readString();
            this.street = source.readString();
            this.buildingNo = source.readString();
            this.apartmentNo = source.readString();
            this.city =  source.readString();
            this.postcode =  source.readString();
            this.state =  source.readString();
            this.countryId = source.readLong();
            this.countryName =  source.readString();
            this.taxNo =  source.readString();
            this.phoneNo =  source.readString();
        }

        /**
         * Copies each field reference; a null argument throws NullPointerException on the first
         * access.
         */
        public AddressDetails(AddressDetails address) {
            this.names = address.names;
            this.lastName = address.lastName;
            this.company = address.company;
            this.street = address.street;
            this.apartmentNo = address.apartmentNo;
            this.buildingNo = address.buildingNo;
            this.countryId = address.countryId;
            this.countryName = address.countryName;
            this.state = address.state;
            this.city = address.city;
            this.postcode = address.postcode;
            this.phoneNo = address.phoneNo;
            this.taxNo = address.taxNo;
        }

        /**
         * Turns a null or empty value into nothing at all rather than a blank line, so optional
         * lines vanish from the output.
         */
        private String formatLine(String val) {
            return StringUtils.isNotEmpty(val) ? val + "\n" : "";
        }

        public String getLastName() {
            return lastName;
        }

        public void setCountryId(long countryId) {
            this.countryId = countryId;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getStreet() {
            return street;
        }

        public void setBuildingNo(String buildingNo) {
            this.buildingNo = buildingNo;
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getBuildingNo() {
            return buildingNo;
        }

        public void setApartmentNo(String apartmentNo) {
            this.apartmentNo = apartmentNo;
        }

        public String getApartmentNo() {
            return apartmentNo;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public long getCountryId() {
            return countryId;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getNames() {
            return names;
        }

        /**
         * Example: names "Ann", lastName "Lee", company null, street "Main", buildingNo "5",
         * apartmentNo "2", postcode "10-100", city "Town", countryName null, taxNo null, phoneNo
         * "123" gives "Ann Lee\nMain 5/2\n10-100 Town\nTel: 123". The name, street, postcode and
         * phone lines always appear, keeping their spaces, even when their fields are empty. The
         * state is never shown.
         */
        public String toFormattedString() {
            String separator = "/";
            return StringUtils.nullToEmpty(getNames()) + " " + StringUtils.nullToEmpty(getLastName()) + "\n"
                    + formatLine(getCompany()) + StringUtils.nullToEmpty(getStreet()) + " " + StringUtils.nullToEmpty(getBuildingNo())
                    + (StringUtils.isNotEmpty(getApartmentNo()) ? separator + getApartmentNo() : "") + "\n"
                    + StringUtils.nullToEmpty(getPostcode()) + " " + StringUtils.nullToEmpty(getCity()) + "\n"
                    + formatLine(getCountryName()) + formatLine(getTaxNo())
                    + TEL + StringUtils.nullToEmpty(getPhoneNo());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor above.
            dest.writeString(this.names);
            dest.writeString(this.lastName);
            dest.writeString(this.company);
            dest.writeString(this.street);
            dest.writeString(this.buildingNo);
            dest.writeString(this.apartmentNo);
            dest.writeString(this.city);
            dest.writeString(this.postcode);
            dest.writeString(this.state);
            dest.writeLong(this.countryId);
            dest.writeString(this.countryName);
            dest.writeString(this.taxNo);
            dest.writeString(this.phoneNo);
        }
    }
}
