/*
 * Parcelable data object that holds a list of addresses mapped from the "Addresses" table, with
 * one column per Address field. The parcel holds the DataObject fields first, then the typed
 * address list, and each Address is written as id, name, delivery flag and billing flag. Both
 * Parcel constructors read the same order back. getAddress finds an entry by a linear search on
 * id.
 */
package eu.pelravex.vas.user.profile.address;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.LinkedList;
import java.util.List;

public class AddressBook extends DataObject {

  public static final Parcelable.Creator<AddressBook> CREATOR = new GenericParcelableCreator<AddressBook>(AddressBook.class);

  @DataTableField(type = Address.class, table = "Addresses")
  private List<Address> addresses;

  public AddressBook() {
  }

  /**
   * Reading must mirror writeToParcel: base fields first, then the typed list read into a new
   * LinkedList.
   */
  public AddressBook(Parcel in) {
    super(in);
    addresses = new LinkedList<Address>();
    in.readTypedList(addresses, Address.CREATOR);
  }

  public List<Address> getAddresses() {
    // Null on a default-constructed book until setAddresses is called; getAddress then throws
    // NullPointerException.
    return addresses;
  }

  public void setAddresses(List<Address> addresses) {
    this.addresses = addresses;
  }

  /**
   * Returns the first entry whose id matches, or null when none does; with ids [3, 7],
   * getAddress(7) returns the second entry.
   */
  public Address getAddress(long id) {
    for (Address address : addresses) {
      if (address.getId() == id) {
        return address;
      }
    }
    return null;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeTypedList(addresses);
  }

  public static class Address implements Parcelable, Named {

    public static final Parcelable.Creator<Address> CREATOR = new GenericParcelableCreator<Address>(Address.class);

    public long getId() {
      return id;
    }

    @Column(name = "ID")
    private long id;

    @Column(name = "Name")
    private String name;

    @Column(name = "DefaultDelivery")
    private boolean defaultDelivery;

    @Column(name = "DefaultBilling")
    private boolean defaultBilling;

    public Address() {
    }

    public Address(Parcel in) {
      // Must follow writeToParcel's order exactly; swapping the two boolean reads would silently
      // swap the flags.
      id = in.readLong();
      name = in.readString();
      defaultDelivery = ParcelUtils.readBoolean(in);
      defaultBilling = ParcelUtils.readBoolean(in);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(id);
      dest.writeString(name);
      ParcelUtils.writeBoolean(defaultDelivery, dest);
      ParcelUtils.writeBoolean(defaultBilling, dest);
    }

    /**
     * Equality compares all four fields; two null names count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o)
        return true;
      if (o == null || getClass() != o.getClass())
        return false;

      Address address = (Address) o;

      if (defaultBilling != address.defaultBilling)
        return false;
      if (defaultDelivery != address.defaultDelivery)
        return false;
      if (id != address.id)
        return false;
      if (name != null ? !name.equals(address.name) : address.name != null)
        return false;

      return true;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public int hashCode() {
      // Folds the 64-bit id into an int by XOR of its halves, so id (1L<<32)|1 gives 1^1 = 0, then
      // mixes in name and flags with multiplier 31, keeping equal addresses at equal hashes.
      int result = (int) (id ^ (id >>> 32));
      result = 31 * result + (name != null ? name.hashCode() : 0);
      result = 31 * result + (defaultDelivery ? 1 : 0);
      result = 31 * result + (defaultBilling ? 1 : 0);
      return result;
    }
  }

}
