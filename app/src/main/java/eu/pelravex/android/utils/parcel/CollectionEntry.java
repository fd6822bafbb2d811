/*
 * Base for parcelled containers. writeToParcel writes a boolean that is true when the value is
 * null, and otherwise writes false followed by the subclass's writeValue data. EntryCreator reads
 * that flag first to pick between an empty entry and a full read.
 */
package eu.pelravex.android.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

abstract class CollectionEntry<C> implements Parcelable {

	private C value;

	protected CollectionEntry() {
		super();
	}

	protected CollectionEntry(C value) {
		super();
		this.value = value;
	}

	public C getValue() {
		return value;
	}

	protected abstract void writeValue(C value, Parcel dest);

	public static abstract class EntryCreator<T> implements Parcelable.Creator<T> {

		@Override
		public T createFromParcel(Parcel source) {
			// When the flag is true, nothing else was written for this entry, so no further data
			// may be read.
			return ParcelUtils.readBoolean(source) ? createEmpty() : createValue(source);
		}

		protected abstract T createEmpty();

		protected abstract T createValue(Parcel source);

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (value == null) {
			ParcelUtils.writeBoolean(true, dest); // empty
		} else {
			ParcelUtils.writeBoolean(false, dest); // not empty
			writeValue(value, dest);
		}
	}

}
