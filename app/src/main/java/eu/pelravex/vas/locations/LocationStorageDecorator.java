/*
 * Keeps per-context LocationInfo records in a string cache as one Simple XML document under a
 * single key, tagged with a language code. The document is loaded lazily on first access and then
 * kept in memory. If the stored language differs from the current one, the stored entry is removed
 * and an empty map is used. Each save updates the in-memory map and rewrites the whole document.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.android.Cache;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.model.convert.XmlUtils;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

/**
 * Zarzadza zapisem oraz odczytem informacji o lokalizacjach w podanym magazynie.
 *
 *
 */
public class LocationStorageDecorator implements LocationInfoStore {
	private Cache<String, String> storage;
	private LocationData data;
	private String languageCode;

	public LocationStorageDecorator(Cache<String, String> storageMap, String languageCode) {
		this.storage = storageMap;
		this.languageCode = languageCode;
	}

	private LocationData loadData() {
		// Storage is read only on the first call; later calls reuse the in-memory data even if the
		// cache changes underneath.
		if (data == null) {
			readStorage();
			if (!languageCode.equals(data.getLanguageCode())) {
				clearStored(storage);
				resetData();
			}
		}
		return data;
	}

	public static void clearStored(Cache<String, String> storage) {
		storage.remove("location_emb_locations");
	}

	private void readStorage() {
		String locations = storage.get("location_emb_locations");
		// Missing or empty text skips deserialization, and a null deserialization result also
		// falls through to an empty map below.
		if (StringUtils.isNotEmpty((CharSequence) locations)) {
			data = XmlUtils.deserialize(locations, LocationData.class);
		}
		if (data == null) {
			resetData();
		}
	}

	private void resetData() {
		data = new LocationData(new HashMap<String, LocationInfo>(), languageCode);
	}

	@Override
	public LocationInfo findLocation(String context) {
		return loadData().getLocationInfo(context);
	}

	@Override
	public void saveLocation(LocationInfo locationInfo, String context) {
		loadData().putLocationInfo(context, locationInfo);
		// The whole map is serialized on every save, not just the changed context.
		storage.put("location_emb_locations", XmlUtils.serialize(data));
	}

	@Root(name = "locData")
	private static class LocationData {
		/**
		 * Entries are inline "e" elements keyed by a "ctx" attribute; required is false, so a
		 * document without entries still deserializes.
		 */
		@ElementMap(entry = "e", key = "ctx", keyType = String.class, valueType = LocationInfo.class, required = false, inline = true)
		private Map<String, LocationInfo> embLocations;
		@Element(name = "lang")
		private String languageCode;

		public LocationData() {
		}

		private LocationData(Map<String, LocationInfo> embLocations, String languageCode) {
			this.embLocations = embLocations;
			this.languageCode = languageCode;
		}

		public LocationInfo getLocationInfo(String context) {
			LocationInfo info = embLocations.get(context);
			// Callers get a copy, and an unknown context gives an empty LocationInfo instead of
			// null, so adding or removing map keys on the result leaves the stored entry's map
			// alone.
			return info == null ? new LocationInfo() : new LocationInfo(info);
		}

		public String getLanguageCode() {
			return languageCode;
		}

		public void putLocationInfo(String context, LocationInfo info) {
			embLocations.put(context, info);
		}
	}
}
