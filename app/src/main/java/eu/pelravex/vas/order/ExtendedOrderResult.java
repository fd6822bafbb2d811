/*
 * Extends the simple order result with typed access to delivery methods, payment methods, delivery
 * address and delivery info, each stored as a data object keyed by its VasDataSourceType. Getters
 * cast the stored object, so a value of another type under one of these keys throws
 * ClassCastException.
 */
package eu.pelravex.vas.order;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.order.model.AvailableDeliveryMethods;
import eu.pelravex.vas.order.model.AvailablePaymentMethods;
import eu.pelravex.vas.order.model.DeliveryInfo;
import eu.pelravex.vas.order.model.OrderDeliveryAddress;
import eu.pelravex.vas.order.model.SimpleOrderResult;

public class ExtendedOrderResult extends SimpleOrderResult {
  public static final Parcelable.Creator<ExtendedOrderResult> CREATOR = new GenericParcelableCreator<ExtendedOrderResult>(ExtendedOrderResult.class);

  public ExtendedOrderResult() {
  }

  public ExtendedOrderResult(Parcel in) {
    super(in);
  }

  public AvailablePaymentMethods getAvailablePaymentMethods() {
    return (AvailablePaymentMethods) getDataObject(VasDataSourceType.AvailablePaymentMethods);
  }

  /**
   * Copies payment info and terms through the superclass, then overwrites the four keyed entries
   * handled here with whatever the source's getters return.
   */
  public void copyFrom(ExtendedOrderResult result) {
    super.copyPaymentInfoAndTerms(result);
    putDataObject(result.getAvailableDeliveryMethods(), VasDataSourceType.AvailableDeliveryMethods);
    putDataObject(result.getAvailablePaymentMethods(), VasDataSourceType.AvailablePaymentMethods);
    putDataObject(result.getDeliveryAddress(), VasDataSourceType.OrderDeliveryAddress);
    putDataObject(result.getDeliveryInfo(), VasDataSourceType.DeliveryInfo);
  }

  public OrderDeliveryAddress getDeliveryAddress() {
    return (OrderDeliveryAddress) getDataObject(VasDataSourceType.OrderDeliveryAddress);
  }

  public DeliveryInfo getDeliveryInfo() {
    return (DeliveryInfo) getDataObject(VasDataSourceType.DeliveryInfo);
  }

  public AvailableDeliveryMethods getAvailableDeliveryMethods() {
    return (AvailableDeliveryMethods) getDataObject(VasDataSourceType.AvailableDeliveryMethods);
  }
}
