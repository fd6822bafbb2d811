/*
 * Adds a checked flag to ChoiceDoubleValueItemWrapper, separate from the inherited selected flag
 * and starting false. equals, hashCode and the parcel format all extend the parent's. The flag is
 * written after the parent's fields and read back after super(in), so the two orders must stay the
 * same.
 */
package eu.pelravex.vas.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;

public class MultiChoiceDoubleValueItemWrapper<T extends Labeled> extends ChoiceDoubleValueItemWrapper<T> {
	private boolean checked;

	public MultiChoiceDoubleValueItemWrapper(T item) {
		super(item);
		checked = false;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * The checked flag takes part in equality, so a checked and an unchecked wrapper of the same
	 * item are unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		MultiChoiceDoubleValueItemWrapper that = (MultiChoiceDoubleValueItemWrapper) o;

		if (checked != that.checked) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (checked ? 1 : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeBoolean(checked, dest);
	}

	public MultiChoiceDoubleValueItemWrapper(Parcel in) {
		super(in);
		this.checked = ParcelUtils.readBoolean(in);
	}

	public static final Parcelable.Creator<MultiChoiceDoubleValueItemWrapper> CREATOR = new GenericParcelableCreator<MultiChoiceDoubleValueItemWrapper>(
			MultiChoiceDoubleValueItemWrapper.class);

}
