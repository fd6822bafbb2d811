/*
 * Holds the list of loyalty types read from the Types table, each with an id, a display name and a
 * flag telling whether that name may be edited, and carries the list through a Parcel.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;

import java.util.List;

public class LoyaltyTypes extends DataObject {
	public static final Parcelable.Creator<LoyaltyTypes> CREATOR = new GenericParcelableCreator<LoyaltyTypes>(LoyaltyTypes.class);

	/**
	 * Stays null after the no-argument constructor until the table is filled, so getTypes can
	 * return null.
	 */
	@DataTableField(type = Type.class, table = "Types")
	private List<Type> types;

	public LoyaltyTypes() {
		super();
	}

	public LoyaltyTypes(Parcel parcel) {
		super(parcel);
		this.types = ParcelUtils.readList(parcel, Type.CREATOR);
	}

	public List<Type> getTypes() {
		return types;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeTypedList(types);
	}

	static public class Type implements Parcelable, Named {
		public static final Parcelable.Creator<Type> CREATOR = new GenericParcelableCreator<Type>(Type.class);

		@Column(name="ID")
		private long id;

		@Column(name="Name")
		private String name;

		@Column(name="EditableName")
		private boolean editableName;

		/**
		 * Reads id, name and the editable flag in the same order writeToParcel writes them; the
		 * boolean goes through ParcelUtils on both sides.
		 */
		Type(Parcel parcel) {
			id = parcel.readLong();
			name = parcel.readString();
			editableName = ParcelUtils.readBoolean(parcel);
		}

		public Type() {
		}

		public long getId() {
			return id;
		}

		public boolean isEditableName() {
			return editableName;
		}

		/**
		 * Returns 0 because no file descriptors are written.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			parcel.writeLong(id);
			parcel.writeString(name);
			ParcelUtils.writeBoolean(editableName, parcel);
		}
	}
}
