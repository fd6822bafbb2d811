package eu.pelravex.android.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

/**
 * Służy do uniwersalnego przekazywania elementów w specjalnych kluczach, które są nieznane z
 * góry jak Intent, czy SavedState.
 * 
 * @param <V>
 *            typ przechowywanej wartosci
 */
public class ParcelEntry<V> implements Parcelable {

	public static final Parcelable.Creator<ParcelEntry> CREATOR = new ParcelEntryCreator();
	/**
	 * Public and static, so replacing it changes class lookup for every entry read afterwards.
	 */
	public static ClassLoader classLoader = ParcelEntry.class.getClassLoader();

	private V value;

	/**
	 * Reads the tag written by writeEntry: 1 collection, 2 enum, 3 serializable, anything else a
	 * plain value.
	 */
	@SuppressWarnings("unchecked")
	public ParcelEntry(Parcel in) {
		try {
			switch (in.readInt()) {
				case 1:
					value = (V) ((CollectionEntry) in.readParcelable(classLoader)).getValue();
					break;

				case 2:
					String className = in.readString();
					Class clazz = classLoader.loadClass(className);
					// The enum is identified by the class name and constant name that writeEntry
					// writes.
					value = (V) ParcelUtils.readEnum(clazz, in);

					break;

				case 3:
					value = (V) ParcelUtils.readSerializable(in, classLoader);
					break;

				default:
					value = (V) in.readValue(classLoader);
					break;
			}
		} catch (Exception e) {
			// There was a problem reading the parcel - the value stays null
			Log.w("ParcelUtils$ParcelEntry", "ParcelEntry ", e);
		}
	}

	public ParcelEntry(V value) {
		this.value = value;
	}

	private void writeEntry(Parcel dest) {
		// Collections are checked before Serializable, since many, for example ArrayList, are also
		// Serializable and would otherwise get tag 3.
		CollectionType collectionType = CollectionType.fromObject(value);
		if (collectionType != null) {
			CollectionEntry entry = collectionType.createEntry(value);
			dest.writeInt(1);
			dest.writeParcelable(entry, 0);
		} else if (value instanceof Enum) {
			dest.writeInt(2);
			dest.writeString(((Enum<?>) value).getDeclaringClass().getName());
			dest.writeString(((Enum<?>) value).name());
		} else if (value instanceof Serializable) {
			dest.writeInt(3);
			ParcelUtils.writeSerializable((Serializable) value, dest);
		} else {
			dest.writeInt(0);
			dest.writeValue(value);
		}
	}

	public V getValue() {
		return value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		try {
			writeEntry(dest);
		} catch (Exception e) {
			// There was a problem writing the parcel - replace it with null
			dest.writeInt(0);
			dest.writeValue(null);
			Log.w("ParcelUtils$ParcelEntry", "writeToParcel ", e);
		}
	}
}
