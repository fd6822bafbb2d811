/*
 * Creator behind Combination.CREATOR that rebuilds each combination through its Parcel constructor
 * and sizes typed arrays.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

final class CombinationCreator implements Parcelable.Creator<Combination> {

	@Override
	public Combination createFromParcel(Parcel source) {
		return new Combination(source);
	}

	@Override
	public Combination[] newArray(int size) {
		return new Combination[size];
	}

}
