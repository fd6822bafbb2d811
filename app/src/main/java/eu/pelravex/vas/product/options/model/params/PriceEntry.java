/*
 * Base for entries that carry a gross and a net price, extended by Combination. It gives
 * subclasses value equality and hashing on both prices. It writes them to a Parcel gross first,
 * then net, and its Parcel constructor reads them back in that same order.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.convert.Column;

import java.math.BigDecimal;

abstract class PriceEntry implements Parcelable {

	@Column(name = "PriceGross")
	private BigDecimal priceGross;
	@Column(name = "PriceNet")
	private BigDecimal priceNet;

	protected PriceEntry() {
	}

	PriceEntry(Parcel in) {
		priceGross = (BigDecimal) in.readSerializable();
		priceNet = (BigDecimal) in.readSerializable();
	}

	public BigDecimal getPriceNet() {
		return priceNet;
	}

	public BigDecimal getPriceGross() {
		return priceGross;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Comparing runtime classes instead of using instanceof keeps equality symmetric. Two
		// objects of different subclasses with equal prices are never equal.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		PriceEntry that = (PriceEntry) o;

		if (priceGross != null ? !priceGross.equals(that.priceGross) : that.priceGross != null) {
			return false;
		}
		if (priceNet != null ? !priceNet.equals(that.priceNet) : that.priceNet != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = priceGross != null ? priceGross.hashCode() : 0;
		result = 31 * result + (priceNet != null ? priceNet.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(priceGross);
		dest.writeSerializable(priceNet);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
