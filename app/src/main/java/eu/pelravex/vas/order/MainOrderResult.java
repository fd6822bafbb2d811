/*
 * Top order result, adding a free-form extras map that is parceled after all superclass data; the
 * Parcel constructor reads it back at the same point, so both sides must keep that order.
 */
package eu.pelravex.vas.order;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.address.model.Address;

import java.util.Map;

public class MainOrderResult extends FullOrderResult {
  public static final Parcelable.Creator<MainOrderResult> CREATOR = new GenericParcelableCreator<MainOrderResult>(MainOrderResult.class);
  private Map<String, Object> extras;

  public MainOrderResult() {
  }

  public MainOrderResult(Parcel in) {
    super(in);
    extras = ParcelUtils.readBundleMap(in);
  }

  public void setExtras(Map<String, Object> extras) {
    this.extras = extras;
  }

  public Map<String, Object> getExtras() {
    return extras;
  }

  /**
   * False when no address is stored or the stored one is empty.
   */
  public boolean hasAddress() {
    Address address = getAddress();
    return address != null && !address.isEmpty();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    ParcelUtils.writeBundleMap(extras, parcel);
  }
}
