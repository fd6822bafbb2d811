/*
 * Parcelable product reduced to an id and a name, written and read in that order.
 */
package eu.pelravex.vas.product.options;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.product.IdentifiedProduct;

public class SimpleProduct implements Parcelable, IdentifiedProduct {
	@SuppressWarnings("unchecked")
	public static final Creator<SimpleProduct> CREATOR = new GenericParcelableCreator<>(SimpleProduct.class);
	private String name;
	private long productId;

	/**
	 * Only a Parcel constructor exists, so instances are built only from parcels. It must read the
	 * id before the name to match writeToParcel.
	 */
	public SimpleProduct(Parcel source) {
		productId=source.readLong();
		name=source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public String getName() {
		return name;
	}
	@Override
	public long getId() {
		return productId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(productId);
		dest.writeString(name);
	}

}
