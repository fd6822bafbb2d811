/*
 * Holds one saved location as a label, a value and an attribute map. Simple XML reads and writes
 * it through the annotated fields. Android parcels carry it through writeToParcel and the Parcel
 * constructor. equals and hashCode both cover all three fields, so instances compare and hash by
 * content.
 */
package eu.pelravex.vas.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

/**
 * Informacje o lokalizacji: etykieta, wartosc oraz mapa atrybutow obiektu lokalizacji.
 */
@Root(name = "locInfo")
public class LocationInfo implements Parcelable {
	/**
	 * Android needs a public static CREATOR to read Parcelable instances back from a parcel.
	 */
	public static final Parcelable.Creator<LocationInfo> CREATOR = new GenericParcelableCreator<LocationInfo>(LocationInfo.class);
	@Element(name = "label", required = false)
	private String label;
	@Element(name = "value", required = false)
	private String value;
	/**
	 * The map is written as "e" entries with "k" keys and "v" values; unlike label and value it is
	 * not marked optional.
	 */
	@ElementMap(entry = "e", key = "k", keyType = String.class, name = "location", value = "v")
	private Map<String, Object> location;

	public LocationInfo() {
	}

	public LocationInfo(LocationInfo other) {
		// A new HashMap wraps the other map, so adding or removing keys on the copy leaves the
		// source alone; the map values themselves are shared.
		this(other.label, other.value, new HashMap<>(other.location));
	}

	public LocationInfo(String label, String value, Map<String, Object> mapResult) {
		this.label = label;
		this.value = value;
		this.location = mapResult;
	}

	public LocationInfo(Parcel in) {
		// The read order label, value, map must match the write order in writeToParcel; changing
		// one side alone misaligns the parcel.
		this(in.readString(), in.readString(), ParcelUtils.<Object>readBundleMap(in));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		LocationInfo that = (LocationInfo) o;

		if (label != null ? !label.equals(that.label) : that.label != null) {
			return false;
		}
		if (location != null ? !location.equals(that.location) : that.location != null) {
			return false;
		}
		if (value != null ? !value.equals(that.value) : that.value != null) {
			return false;
		}

		return true;
	}

	public String getLabel() {
		return label;
	}

	public Map<String, Object> getLocation() {
		return location;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		// Null fields contribute 0, which matches how equals treats two nulls as equal.
		int result = label != null ? label.hashCode() : 0;
		result = 31 * result + (value != null ? value.hashCode() : 0);
		result = 31 * result + (location != null ? location.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(label);
		dest.writeString(value);
		ParcelUtils.writeBundleMap(location, dest);
	}
}
