/*
 * Holds the outcome of validating a location as one Info record, mapped from the "Info" table as a
 * single row rather than a list, and parceled after the superclass state. Info carries a label, a
 * value, a message and the codes of the fields judged wrong, written and read in exactly that
 * order.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.ArrayList;
import java.util.List;

public class LocationValidation extends DataObject {

	public static final Parcelable.Creator<LocationValidation> CREATOR = new GenericParcelableCreator<LocationValidation>(
			LocationValidation.class);

	@DataTableField(type = Info.class, fieldType = FieldType.SINGLE, table = "Info")
	private Info info;

	public LocationValidation() {
	}

	public LocationValidation(Parcel source) {
		super(source);
		// Uses Info's class loader so the nested type can be resolved when unmarshalled; this
		// pairs with writeParcelable in writeToParcel, which also records the class name.
		this.info = source.readParcelable(Info.class.getClassLoader());
	}

	public Info getInfo() {
		return info;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.info, 0);
	}

	public static class Info implements Parcelable {
		public static final Parcelable.Creator<Info> CREATOR = new GenericParcelableCreator<Info>(Info.class);

		@Column(name = "Label")
		private String label;

		@Column(name = "Value")
		private String value;

		@Column(name = "Message")
		private String message;

		@Column(name = "WrongFieldCodes")
		private List<String> wrongFieldCodes = new ArrayList<String>();

		public Info() {
		}

		public Info(Parcel source) {
			this.label = source.readString();
			this.value = source.readString();
			this.message = source.readString();
			source.readStringList(this.wrongFieldCodes);
		}

		public String getLabel() {
			return label;
		}

		public String getValue() {
			return value;
		}

		public String getMessage() {
			return message;
		}

		public List<String> getWrongFieldCodes() {
			return wrongFieldCodes;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.label);
			dest.writeString(this.value);
			dest.writeString(this.message);
			dest.writeStringList(this.wrongFieldCodes);
		}
	}
}
