/*
 * Adds order summary, address and discounts to the extended result, using the same keyed
 * data-object storage.
 */
package eu.pelravex.vas.order;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.order.discount.model.OrderDiscounts;
import eu.pelravex.vas.order.model.OrderDeliveryAddress;
import eu.pelravex.vas.order.model.OrderSummary;

public class FullOrderResult extends ExtendedOrderResult {
  public static final Parcelable.Creator<FullOrderResult> CREATOR = new GenericParcelableCreator<FullOrderResult>(FullOrderResult.class);

  public FullOrderResult() {
  }

  public FullOrderResult(Parcel in) {
    super(in);
  }

  public void setAddress(Address address) {
    putDataObject(address, VasDataSourceType.Address);
  }

  /**
   * Overloads rather than overrides the parent copyFrom, since the parameter type differs, so
   * which one runs depends on the argument's declared type; this one copies the parent's entries
   * first, then summary, address and discounts.
   */
  public void copyFrom(FullOrderResult result) {
    super.copyFrom(result);
    putDataObject(result.getOrderSummary(), VasDataSourceType.OrderSummary);
    putDataObject(result.getAddress(), VasDataSourceType.Address);
    putDataObject(result.getOrderDiscounts(), VasDataSourceType.OrderDiscounts);
  }

  /**
   * Writes the same key that the inherited getDeliveryAddress reads.
   */
  public void setDeliveryAddress(OrderDeliveryAddress address) {
    putDataObject(address, VasDataSourceType.OrderDeliveryAddress);
  }

  // Getters section

  public OrderSummary getOrderSummary() {
    return (OrderSummary) getDataObject(VasDataSourceType.OrderSummary);
  }

  public OrderDiscounts getOrderDiscounts() {
    return (OrderDiscounts) getDataObject(VasDataSourceType.OrderDiscounts);
  }

  public Address getAddress() {
    return (Address) getDataObject(VasDataSourceType.Address);
  }
}
