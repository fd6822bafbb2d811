/*
 * Parcels a Map through ParcelUtils.writeMap and readMap. The null or present flag is handled by
 * the base class. A null map comes back as an entry with no value, and a present one is rebuilt
 * from the map data read back.
 */
package eu.pelravex.android.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

class MapParcelEntry extends CollectionEntry<Map> {

	public MapParcelEntry() {
		super();
	}

	public MapParcelEntry(Map<?, ?> value) {
		super(value);
	}

	@Override
	protected void writeValue(Map value, Parcel dest) {
		ParcelUtils.writeMap(value, dest);
	}

	public static final Parcelable.Creator<MapParcelEntry> CREATOR = new MapParcelEntryCreator();

	private static class MapParcelEntryCreator extends CollectionEntry.EntryCreator<MapParcelEntry> {

		@Override
		protected MapParcelEntry createEmpty() {
			return newInstance();
		}

		@Override
		protected MapParcelEntry createValue(Parcel source) {
			return newInstance(source);
		}

		@Override
		public MapParcelEntry[] newArray(int size) {
			return newTypedArray(size);
		}

		protected MapParcelEntry newInstance() {
			return new MapParcelEntry();
		}

		/**
		 * Reads the map data written by writeValue after the base class has consumed the flag.
		 */
		protected MapParcelEntry newInstance(Parcel in) {
			return new MapParcelEntry(ParcelUtils.readMap(in));
		}

		public MapParcelEntry[] newTypedArray(int size) {
			return new MapParcelEntry[size];
		}

	}
}
