/*
 * Lets a LongSparseArray travel in a Parcel. writeToParcel writes all keys as one long array,
 * followed by all values as one collection. The Parcel constructor reads them back in that same
 * order and re-inserts each key/value pair, so the two methods must stay in step.
 */
package eu.pelravex.vas.utils.collection;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;

/**
 * Parcelable version of LongSparseArray
 * 
 * 
 * @param <E> class of object stored in this array
 */
public class ParcelableLongSparseArray<E> extends LongSparseArray<E> implements Parcelable {

	public static final Creator<ParcelableLongSparseArray> CREATOR = new GenericParcelableCreator<ParcelableLongSparseArray>(ParcelableLongSparseArray.class);

	public ParcelableLongSparseArray() {
		super();
	}

	public ParcelableLongSparseArray(int capacity) {
		super(capacity);
	}

	@SuppressWarnings("unchecked")
	public ParcelableLongSparseArray(Parcel in) {
		// Create proper capacity of array and obtain keys
		long[] keys = in.createLongArray();
		// Obtain rest of stuff
		List<E> values = ParcelUtils.readCollection(new ArrayList<E>(), in);
		// Repopulate array
		for (int i = 0; i < keys.length; i++) {
			// Keys are written in ascending index order, so keys[i] pairs with values.get(i); e.g.
			// {5->a, 9->b} is written as [5, 9] then [a, b] and rebuilt the same way.
			put(keys[i], values.get(i));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void writeToParcel(Parcel out, int flags) {
		long[] keys = new long[size()];
		List<E> values = new ArrayList<E>(size());

		for (int i = 0; i < size(); i++) {
			keys[i] = keyAt(i);
			values.add(valueAt(i));
		}

		out.writeLongArray(keys);
		ParcelUtils.writeCollection(values, out);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
