/*
 * Holds the hint values for one location field, each a Hint wrapping a single untyped value,
 * filled through the DataTableField and Column annotations from the "Hints" table and passed
 * between components as a Parcel. The parcel constructor reads the superclass state first and then
 * the list, mirroring writeToParcel, so both sides must keep the same order.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.ArrayList;
import java.util.List;

public class LocationFieldHints extends DataObject {
	public static final Parcelable.Creator<LocationFieldHints> CREATOR = new GenericParcelableCreator<LocationFieldHints>(
			LocationFieldHints.class);

	@DataTableField(type = Hint.class, table = "Hints")
	private List<Hint> hints = new ArrayList<Hint>();

	public LocationFieldHints() {
	}

	public LocationFieldHints(Parcel source) {
		super(source);
		this.hints = ParcelUtils.readList(source, Hint.CREATOR);
	}

	public List<Hint> getHints() {
		return hints;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.hints);
	}

	public static class Hint implements Parcelable {
		public static final Parcelable.Creator<Hint> CREATOR = new GenericParcelableCreator<Hint>(Hint.class);

		@Column(name = "Value")
		private Object value;

		public Hint() {
		}

		public Hint(Parcel source) {
			// The value has no fixed type, so it is read and written through the ParcelUtils
			// object helpers rather than a typed Parcel call.
			this.value = ParcelUtils.readObject(source);
		}

		public Object getValue() {
			return value;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeObject(this.value, dest);
		}
	}
}
