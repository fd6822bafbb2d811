/*
 * Map-backed cache that writes its entries to an Android Parcel and rebuilds itself from one
 * through CREATOR.
 */
package eu.pelravex.android;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;

public class ParcelableCache<Q, T> extends MapCache<Q, T> implements Parcelable {

	public ParcelableCache() {
	}

	/**
	 * Reads with ParcelUtils in the format writeToParcel writes, so the two must change together.
	 */
	public ParcelableCache(Parcel parcel) {
		super(ParcelUtils.<Q, T>readMap(parcel));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		ParcelUtils.writeMap(getMap(), parcel);
	}

	@SuppressWarnings("rawtypes")
	public static final Parcelable.Creator<ParcelableCache> CREATOR = new GenericParcelableCreator<>(ParcelableCache.class);
}
