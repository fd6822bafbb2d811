/*
 * Concrete address that stores its details in one field, which the annotation maps as a single row
 * of the Address table. AbstractAddress reads and writes the details through the two overrides.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;

public class Address extends AbstractAddress {

    public static final Parcelable.Creator<Address> CREATOR = new GenericParcelableCreator<>(Address.class);

    @DataTableField(type = AddressDetails.class, fieldType = FieldType.SINGLE, table = AbstractAddress.TAB_ADDRESS)
    private AddressDetails address;

    public Address() {
        // Starts with blank details rather than null, so callers can fill them through the
        // setters; isEmpty stays true until names is set.
        this.address = new AddressDetails();
    }

    public Address(Parcel parcel) {
        super(parcel);
        // Read after super(parcel) because AbstractAddress.writeToParcel writes the details last.
        address = parcel.readParcelable(AddressDetails.class.getClassLoader());
    }

    public Address(AddressDetails addressDetails) {
        // Keeps the given object itself, so later changes by the caller show here; null makes
        // isEmpty true.
        this.address = addressDetails;
    }

    @Override
    public AddressDetails getAddressDetails() {
        return address;
    }

    @Override
    public void setAddressDetails(AddressDetails address) {
        this.address = address;
    }

}
