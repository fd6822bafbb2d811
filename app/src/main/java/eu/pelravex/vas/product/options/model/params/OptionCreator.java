/*
 * Creator behind Option.CREATOR, which Param hands to its parent's Parcel constructor to read its
 * options.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

final class OptionCreator implements Parcelable.Creator<Option> {

	@Override
	public Option createFromParcel(Parcel source) {
		return new Option(source);
	}

	@Override
	public Option[] newArray(int size) {
		return new Option[size];
	}

}
