package eu.pelravex.vas.filters;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one kind of filter at a time. Setting text, geo or advanced params to a non-null value
 * first clears the other kinds.
 */
public class FilterParams implements Parcelable, Configurer {
	public static final Parcelable.Creator<FilterParams> CREATOR = new GenericParcelableCreator<FilterParams>(FilterParams.class);

	/**
	 * Stored as Double objects so that "not set" (null) differs from the coordinate 0.0.
	 */
	private Double longitude = null;
	private Double latitude = null;
	private String text = null;
	private Map<String, Object> advancedParams = null;

	public FilterParams() {
	}

	@SuppressWarnings("unchecked")
	public FilterParams(Parcel in) {
		// Fields are read in the same order writeToParcel writes them. Changing one side without
		// the other corrupts the data.
		longitude = (Double) in.readSerializable();
		latitude = (Double) in.readSerializable();
		text = in.readString();
		advancedParams = ParcelUtils.readBundleMap(in);
	}

	/**
	 * Clears all current filters
	 */
	public void clear() {
		// Each setter is called with null, so none of them calls clear() again.
		setText((String) null);
		setGeo(null, null);
		setAdvancedParams(null);
	}

	/**
	 * Sets current location as geo filter
	 * @param loc location representing filter change
	 */
	public void setLocation(Location loc) {
		if(loc == null) {
			setGeo(null, null);
		} else {
			setGeo(loc.getLongitude(), loc.getLatitude());
		}
	}

	@Override
	public void configure(Parameters parameters) {
		// The "Filters" parameter is always added, even as an empty map when no filter is set.
		Map<String, Object> filters = new HashMap<String, Object>();
		if (hasText()) {
			filters.put("text", getText());
		}
		if (hasGeo()) {
			filters.put("geoLat", latitude);
			filters.put("geoLng", longitude);
		}
		if (hasAdvancedParams()) {
			filters.put("adv", getAdvancedParams());
		}
		parameters.addParameter("Filters", filters);
	}

	/**
	 * sets geolocation filter
	 * @param geoLong longitude of filtered area
	 * @param geoLat latitude of filtered area
	 */
	public void setGeo(Double geoLong, Double geoLat) {

		// Other filters are cleared only when both coordinates are given. With one null
		// coordinate, the other kinds stay and the geo pair is stored half set.
		if (geoLong != null && geoLat != null) {
			clear();
		}

		longitude = geoLong;
		latitude = geoLat;
	}

	/**
	 * sets text filter
	 * @param text text of the filter
	 */
	public void setText(String text) {
		if (text != null) {
			clear();
		}
		this.text = text;
	}
	
	public void setAdvancedParams(Map<String, Object> params) {
		if (params != null) {
			clear();
		}
		advancedParams = params;
	}

	/**
	 * gets geolocation
	 * @return pair of longitude and latitude of the filter, or null if none is set
	 */
	public Pair<Double, Double> getGeo() {
		// Non-null as soon as either coordinate is set, so the pair may hold one null value.
		return longitude == null && latitude == null ? null : new Pair<Double, Double>(longitude, latitude);
	}

	public String getText() {
		return text;
	}
	
	public Map<String, Object> getAdvancedParams() {
		return advancedParams;
	}

	/**
	 * Checks if any filter is set
	 * @return true if any filter is set, otherwise false
	 */
	public boolean hasAnyFilter() {
		return hasText() || hasGeo() || hasAdvancedParams();
	}

	/**
	 * checks if geographical filter is set
	 * @return true if geo filter is set, otherwise false
	 */
	public boolean hasGeo() {
		return getGeo() != null;
	}

	/**
	 * checks if text filter is set
	 * @return true if text filter is set, otherwise false
	 */
	public boolean hasText() {
		return getText() != null;
	}
	
	public boolean hasAdvancedParams() {
		return getAdvancedParams() != null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as Serializable so that null coordinates survive the parcel round trip.
		dest.writeSerializable(longitude);
		dest.writeSerializable(latitude);
		dest.writeString(text);
		ParcelUtils.writeBundleMap(advancedParams, dest);
	}
}
