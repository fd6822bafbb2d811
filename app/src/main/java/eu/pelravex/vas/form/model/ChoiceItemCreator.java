/*
 * Rebuilds a FormItem<ChoiceOption> from a Parcel. The parcel goes to FormItem's constructor with
 * ChoiceOption.CREATOR, which reads the item's options.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ChoiceItemCreator implements Parcelable.Creator<FormItem<ChoiceOption>> {

	@Override
	public FormItem<ChoiceOption> createFromParcel(Parcel p) {
		return createItem(p);
	}

	private FormItem<ChoiceOption> createItem(Parcel p) {
		return new FormItem<ChoiceOption>(p, ChoiceOption.CREATOR);
	}

	@Override
	public FormItem<ChoiceOption>[] newArray(int size) {
		// Java cannot create arrays of a generic type, so a raw array is cast.
		@SuppressWarnings("unchecked")
		FormItem<ChoiceOption>[] items = new FormItem[size];

		return items;
	}

}
