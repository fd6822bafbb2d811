/*
 * Creator behind Param.CREATOR, which ItemsGroupCreator passes along when it rebuilds parameter
 * groups from a Parcel.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

final class ParamCreator implements Parcelable.Creator<Param> {

	@Override
	public Param createFromParcel(Parcel source) {
		return new Param(source);
	}

	@Override
	public Param[] newArray(int size) {
		return new Param[size];
	}

}
