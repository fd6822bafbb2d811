package eu.pelravex.vas.phrases;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;

import java.util.Collections;
import java.util.Map;

/**
 * A class representing a set of named strings.
 * 
 */
public class Phrases implements Parcelable {

	public static final Parcelable.Creator<Phrases> CREATOR = new GenericParcelableCreator<Phrases>(Phrases.class);

	/**
	 * Shared by all instances and keyed by resource id, so each id's entry name is looked up from
	 * Resources only once per process.
	 */
	private static final SparseArray<String> CACHE = new SparseArray<String>(50);

	private Map<String, String> phrases;

	public Phrases(Parcel in) {
		phrases = ParcelUtils.readBundleMap(in);
	}

	public Phrases(Map<String, String> phrases) {
		// A null map becomes an empty map, so getPhrase never dereferences null here and simply
		// returns null for every id.
		this.phrases = phrases == null ? Collections.<String, String> emptyMap() : phrases;
	}

	/**
	 * Gets previously cached String name for the given resource.
	 * 
	 * @param resId
	 *            Resource id to get name of.
	 * @return Cached name, or null if none was cached for given id.
	 */
	private static synchronized String getCachedName(int resId) {
		return CACHE.get(resId);
	}

	/**
	 * Puts name of the resource to the cache.
	 * 
	 * @param resId
	 *            Resource id (key in map).
	 * @param name
	 *            Name of resource name (value in map).
	 */
	private static synchronized void putCachedName(int resId, String name) {
		CACHE.put(resId, name);
	}

	/**
	 * Returns content of the phrase. If it is not available, null will be
	 * returned.
	 * 
	 */
	public String getPhrase(int resId, Context context) {
		// The read and the store are synchronized separately; two threads may both resolve the
		// same id, which only stores the same name twice.
		String resName = getCachedName(resId);
		if (resName == null) {
			resName = context.getResources().getResourceEntryName(resId);
			putCachedName(resId, resName);
		}
		// Phrases are keyed by resource entry name, not by numeric id.
		return phrases.get(resName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBundleMap(phrases, dest);
	}

}
