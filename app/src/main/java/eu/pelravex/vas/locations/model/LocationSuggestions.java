/*
 * Holds location suggestions read from the "Locations" table, each a Location pairing a display
 * description with a location map, and carries them as a Parcel. The list is written after the
 * superclass state and read back in that order; each Location writes its description before its
 * map, matching its parcel constructor. Location shows its description both as its Named name and
 * as toString.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.List;

public class LocationSuggestions extends DataObject {
	public static final Parcelable.Creator<LocationSuggestions> CREATOR = new GenericParcelableCreator<LocationSuggestions>(
			LocationSuggestions.class);

	@DataTableField(type = Location.class, table = "Locations")
	private List<Location> suggestions;

	public LocationSuggestions() {
	}

	public LocationSuggestions(Parcel source) {
		super(source);
		this.suggestions = ParcelUtils.readList(source, Location.CREATOR);
	}

	public List<Location> getSuggestions() {
		return suggestions;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.suggestions);
	}

	public static class Location implements Parcelable, Named {
		public static final Parcelable.Creator<Location> CREATOR = new GenericParcelableCreator<Location>(
				Location.class);

		@Column(name = "Description")
		private String description;

		@Column(name = "Location")
		private java.util.Map<String, Object> location;

		public Location() {
		}

		public Location(Parcel source) {
			this.description = source.readString();
			this.location = ParcelUtils.readBundleMap(source);
		}

		public java.util.Map<String, Object> getLocation() {
			return location;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getName() {
			// Delegates to toString, so both return the description, which is null if none was
			// set.
			return toString();
		}

		@Override
		public String toString() {
			return this.description;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.description);
			ParcelUtils.writeBundleMap(this.location, dest);
		}
	}
}
