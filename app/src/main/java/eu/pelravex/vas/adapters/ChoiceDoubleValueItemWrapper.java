/*
 * Wraps a Labeled item together with a selected flag so that it can act as a parcelable,
 * selectable choice; label, name and toString all come from the wrapped item. equals and hashCode
 * cover both the flag and the item. The parcel constructor reads fields in the order writeToParcel
 * writes them: selected first, then the item.
 */
package eu.pelravex.vas.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;

public class ChoiceDoubleValueItemWrapper<T extends Labeled> implements ChoiceDoubleValueItem {
	private final T item;
	/**
	 * Defaults to false. Because equals and hashCode include it, changing it changes the wrapper's
	 * hash while the wrapper sits in a hash-based collection.
	 */
	private boolean selected;

	public ChoiceDoubleValueItemWrapper(T item) {
		this.item = item;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public boolean isSelected() {
		return selected;
	}

	public T getItem() {
		return item;
	}

	@Override
	public String getLabel() {
		return item.getLabel();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ChoiceDoubleValueItemWrapper that = (ChoiceDoubleValueItemWrapper) o;

		if (selected != that.selected) return false;
		if (item != null ? !item.equals(that.item) : that.item != null) return false;

		return true;
	}

	@Override
	public String getName() {
		return item.getName();
	}

	@Override
	public int hashCode() {
		int result = selected ? 1 : 0;
		result = 31 * result + (item != null ? item.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Uses the item's name, not its label; a null item makes this, getLabel and getName throw
		// NullPointerException.
		return item.getName();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBoolean(selected, dest);
		ParcelUtils.writeObject(item, dest);
	}

	public ChoiceDoubleValueItemWrapper(Parcel in) {
		selected = ParcelUtils.readBoolean(in);
		// The cast to T is erased and not checked here, so a parcel holding another type only
		// fails later, where the item is used as T.
		item = (T) ParcelUtils.readObject(in);
	}

	public static final Parcelable.Creator<ChoiceDoubleValueItemWrapper> CREATOR = new GenericParcelableCreator<ChoiceDoubleValueItemWrapper>(
			ChoiceDoubleValueItemWrapper.class);
}
