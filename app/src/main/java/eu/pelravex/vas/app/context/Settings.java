/*
 * Base for settings kept as string key-value pairs, filled from code/value entries and parcelled
 * as a bundle map; subclasses read typed values through getValue.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.objects.CodeValueEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Settings implements Parcelable {

	private Map<String, String> values = new HashMap<String, String>();

	protected Settings() {
	}

	protected Settings(Parcel in) {
		values = ParcelUtils.readBundleMap(in);
	}

	public void put(String key, String value) {
		values.put(key, value);
	}

	public void putEntries(List<? extends CodeValueEntry> codeElements) {
		// Replaces all earlier values; when codes repeat the last entry wins, e.g. two "skin"
		// entries keep the second.
		values.clear();
		for (CodeValueEntry sparam : codeElements) {
			put(sparam.getCode(), sparam.getValue());
		}
	}

	public String getValue(String key) {
		return values.get(key);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBundleMap(values, dest);
	}

}
