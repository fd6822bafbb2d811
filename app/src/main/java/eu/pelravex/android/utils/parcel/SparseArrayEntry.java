/*
 * Parcels a SparseArray as its size followed by one key and value pair per slot, with values
 * written through ParcelUtils.writeObject. The base class flag covers null.
 */
package eu.pelravex.android.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

@SuppressWarnings("rawtypes")
class SparseArrayEntry extends CollectionEntry<SparseArray> {

	public SparseArrayEntry() {
		super();
	}

	public SparseArrayEntry(SparseArray value) {
		super(value);
	}

	@Override
	protected void writeValue(SparseArray value, Parcel dest) {
		// For example, an array holding 3 mapped to a and 7 mapped to b is written as 2, 3, a, 7,
		// b.
		int size = value.size();
		dest.writeInt(size);
		for (int i = 0; i < size; i++) {
			dest.writeInt(value.keyAt(i));
			ParcelUtils.writeObject(value.valueAt(i), dest);
		}
	}

	public static final Parcelable.Creator<SparseArrayEntry> CREATOR = new SparseArrayEntryCreator();

	private static class SparseArrayEntryCreator extends CollectionEntry.EntryCreator<SparseArrayEntry> {

		@Override
		protected SparseArrayEntry createEmpty() {
			return newInstance();
		}

		@Override
		protected SparseArrayEntry createValue(Parcel source) {
			return newInstance(source);
		}

		@Override
		public SparseArrayEntry[] newArray(int size) {
			return newTypedArray(size);
		}

		protected SparseArrayEntry newInstance() {
			return new SparseArrayEntry();
		}

		@SuppressWarnings("unchecked")
		protected SparseArrayEntry newInstance(Parcel in) {
			// The size is read first to know how many key and value pairs follow, mirroring
			// writeValue.
			int size = in.readInt();
			SparseArray result = new SparseArray();
			for (int i = 0; i < size; i++) {
				Integer key = in.readInt();
				Object newValue = ParcelUtils.readObject(in);
				result.put(key, newValue);
			}
			return new SparseArrayEntry(result);
		}

		public SparseArrayEntry[] newTypedArray(int size) {
			return new SparseArrayEntry[size];
		}

	}
}
