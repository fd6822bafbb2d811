/*
 * Creator that makes empty HashSets. It is rebuilt from a Parcel through its CREATOR. Its Parcel
 * constructor reads nothing, so rebuilding only restores the kind of collection it makes.
 */
package eu.pelravex.android.utils.collection;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

import java.util.HashSet;
import java.util.Set;

public class SetCollectionCreator<T> extends ParcelableCreator {

	/**
	 * Parcel Creator dla {@link SetCollectionCreator}
	 */
	public static final Parcelable.Creator<SetCollectionCreator> CREATOR = new GenericParcelableCreator<SetCollectionCreator>(SetCollectionCreator.class);

	public SetCollectionCreator() {
	}

	// required by GenericParcelableCreator
	public SetCollectionCreator(Parcel parcel) {
	}

	/**
	 * Each call returns a new HashSet, so sets made by one creator never share storage.
	 */
	@Override
	public Object create() {
		return createSet();
	}

	public Set<T> createSet() {
		return new HashSet<T>();
	}

	@Override
	public int describeContents() {
		return super.describeContents();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

}
