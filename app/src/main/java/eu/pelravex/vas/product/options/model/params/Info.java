/*
 * Carries a product's parameter display settings, a show-quantity flag and gross and net base
 * prices. They are written to a Parcel and read back through the Parcel constructor in a fixed
 * order.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;

import java.math.BigDecimal;

public class Info implements Parcelable {

	@Column(name = "ShowQuantity")
	private boolean showQuantity;
	@Column(name = "BasePriceGross")
	private BigDecimal basePriceGross;
	@Column(name = "BasePriceNet")
	private BigDecimal basePriceNet;

	public Info() {
	}

	/**
	 * Reads the flag, then gross, then net, matching writeToParcel. Changing one order without the
	 * other would swap or misread the two prices.
	 */
	public Info(Parcel in) {
		showQuantity = ParcelUtils.readBoolean(in);
		basePriceGross = (BigDecimal) in.readSerializable();
		basePriceNet = (BigDecimal) in.readSerializable();
	}

	public boolean isShowQuantity() {
		return showQuantity;
	}

	public BigDecimal getBasePriceGross() {
		return basePriceGross;
	}

	public BigDecimal getBasePriceNet() {
		return basePriceNet;
	}

	public static final Parcelable.Creator<Info> CREATOR = new InfoCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBoolean(showQuantity, dest);
		dest.writeSerializable(basePriceGross);
		dest.writeSerializable(basePriceNet);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
