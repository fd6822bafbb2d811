/*
 * Rebuilds parameter groups from a Parcel by passing Param.CREATOR to the ItemsGroup Parcel
 * constructor. ProductParams hands this creator to its parent's Parcel constructor.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.form.model.ItemsGroup;

final class ItemsGroupCreator implements Parcelable.Creator<ItemsGroup<Param>> {

	@Override
	public ItemsGroup<Param> createFromParcel(Parcel source) {
		return new ItemsGroup<Param>(source, Param.CREATOR);
	}

	@Override
	public ItemsGroup<Param>[] newArray(int size) {
		return new ItemsGroup[size];
	}
}
