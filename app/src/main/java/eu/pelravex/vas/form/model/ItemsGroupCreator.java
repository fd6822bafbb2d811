/*
 * Rebuilds an ItemsGroup<FormItem<ChoiceOption>> from a Parcel. It passes FormItem.CREATOR to the
 * group's constructor so the group's items are read back with that creator.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemsGroupCreator implements Parcelable.Creator<ItemsGroup<FormItem<ChoiceOption>>> {

	@Override
	public ItemsGroup<FormItem<ChoiceOption>> createFromParcel(Parcel in) {
		return createItemsGroup(in);
	}

	private ItemsGroup<FormItem<ChoiceOption>> createItemsGroup(Parcel in) {
		return new ItemsGroup<FormItem<ChoiceOption>>(in, FormItem.CREATOR);
	}

	@Override
	public ItemsGroup<FormItem<ChoiceOption>>[] newArray(int size) {
		// A generic array cannot be created directly, so a raw ItemsGroup array is cast; it holds
		// only nulls until the caller fills it.
		@SuppressWarnings("unchecked")
		ItemsGroup<FormItem<ChoiceOption>>[] formItems = new ItemsGroup[size];

		return formItems;
	}
}
