/*
 * Creator for ParcelEntry. The untyped Parcelable.Creator methods delegate to typed versions that
 * build ParcelEntry objects and ParcelEntry arrays.
 */
package eu.pelravex.android.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelEntryCreator implements Parcelable.Creator {

	@Override
	public Object[] newArray(int size) {
		return newTypedArray(size);
	}

	public ParcelEntry[] newTypedArray(int size) {
		return new ParcelEntry[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return create(source);
	}

	public ParcelEntry create(Parcel source) {
		return new ParcelEntry<Object>(source);
	}
}
