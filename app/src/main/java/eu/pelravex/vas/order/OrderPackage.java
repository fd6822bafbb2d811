/*
 * Wizard data carried between order steps: the order result and the address book with countries.
 * writeToParcel writes the order result then the address book, and the Parcel constructor reads
 * them in that same order; a field added to one side must be added to the other at the same
 * position.
 */
package eu.pelravex.vas.order;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.address.model.CountriesList;
import eu.pelravex.vas.order.address.model.AddressBookAndCountries;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;

public class OrderPackage implements Parcelable {
  public static final Parcelable.Creator<OrderPackage> CREATOR = new GenericParcelableCreator<OrderPackage>(OrderPackage.class);
  private MainOrderResult orderResult;
  private AddressBookAndCountries addressBook;

  public OrderPackage() {
  }

  public OrderPackage(Parcel in) {
    orderResult = in.readParcelable(MainOrderResult.class.getClassLoader());
    addressBook = in.readParcelable(AddressBookAndCountries.class.getClassLoader());
  }

  public MainOrderResult getOrderResult() {
    return orderResult;
  }

  public void setOrderResult(MainOrderResult result) {
    this.orderResult = result;
  }

  public void setAddressBook(AddressBookAndCountries addressBook) {
    this.addressBook = addressBook;
  }

  /**
   * Both address-book getters return null until setAddressBook has given a non-null value.
   */
  public AddressBookExpanded getAddressBookExpanded() {
    return addressBook != null ? addressBook.getAddressBookExpanded() : null;
  }

  public CountriesList getCountries() {
    return addressBook != null ? addressBook.getCountriesList() : null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(orderResult, flags);
    dest.writeParcelable(addressBook, flags);
  }
}
