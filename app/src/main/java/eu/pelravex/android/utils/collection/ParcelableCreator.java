/*
 * Supplies the Parcelable part of the collection creators: describeContents returns 0 and
 * writeToParcel writes nothing, so a parcel gets no bytes from here.
 */
package eu.pelravex.android.utils.collection;

import android.os.Parcel;

/**
 * Base of the collection creators: a Parcelable with no state of its own, rebuilt by each
 * subclass's GenericParcelableCreator.
 */
public abstract class ParcelableCreator<C> implements CollectionCreator<C> {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
