/*
 * Creator that makes empty ArrayLists. It is rebuilt from a Parcel through its CREATOR. Its Parcel
 * constructor reads nothing, so rebuilding only restores the kind of collection it makes.
 */
package eu.pelravex.android.utils.collection;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Seriazliowalna implementacja tworząca listy.
 * 
 * @param <C>
 *            typ elementow listy
 */
public class ListCollectionCreator<C> extends ParcelableCreator {

	/**
	 * Parcel Creator dla {@link ListCollectionCreator}
	 */
	public static final Parcelable.Creator<ListCollectionCreator> CREATOR = new GenericParcelableCreator<ListCollectionCreator>(ListCollectionCreator.class);

	public ListCollectionCreator() {
	}

	// required by GenericParcelableCreator
	public ListCollectionCreator(Parcel parcel) {
	}

	/**
	 * Each call returns a new ArrayList, so collections made by one creator never share storage.
	 */
	@Override
	public Object create() {
		return createList();
	}

	/**
	 * Typed form of create, for callers that want a List without a cast.
	 */
	public List<C> createList() {
		return new ArrayList<C>();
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
