/*
 * Creator behind Info.CREATOR that builds each Info through its Parcel constructor and allocates
 * typed arrays.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

final class InfoCreator implements Parcelable.Creator<Info> {

	@Override
	public Info createFromParcel(Parcel source) {
		return new Info(source);
	}

	@Override
	public Info[] newArray(int size) {
		return new Info[size];
	}

}
