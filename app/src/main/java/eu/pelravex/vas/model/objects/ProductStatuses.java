/*
 * Keeps product statuses in a sparse array keyed by status id. fillStatuses fills the array from
 * the "Statuses" table, and getStatus looks entries up by id. isAvailable turns a missing status
 * into false. The whole array goes into the parcel as one Parcelable after the DataObject fields.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.utils.collection.ParcelableLongSparseArray;

import java.util.List;

public class ProductStatuses extends DataObject {
	public static final Parcelable.Creator<ProductStatuses> CREATOR = new GenericParcelableCreator<ProductStatuses>(ProductStatuses.class);

	/**
	 * Keyed by status id.
	 */
	private ParcelableLongSparseArray<Status> statuses = new ParcelableLongSparseArray<>();

	public ProductStatuses() {
		super();
	}

	public ProductStatuses(Parcel parcel) {
		super(parcel);
		// Uses the class loader of ParcelableLongSparseArray to read the array that writeToParcel
		// writes after the super fields.
		this.statuses = parcel.readParcelable(ParcelableLongSparseArray.class.getClassLoader());
	}

	/**
	 * A null id returns null. Unknown ids also yield null.
	 */
	public Status getStatus(Long statusId) {
		return statusId == null ? null : statuses.get(statusId);
	}

	/**
	 * When ids repeat, the later row replaces the earlier one.
	 */
	@DataTableMethod(type = Status.class, table = "Statuses")
	void fillStatuses(List<Status> statuses) {
		for (Status item : statuses) {
			// Keying by getId() lets getStatus find a row by its id without scanning.
			this.statuses.put(item.getId(), item);
		}
	}

	/**
	 * A missing status counts as unavailable.
	 */
	public static boolean isAvailable(Status status) {
		return status != null && status.isAvailable();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeParcelable(statuses, 0);
	}

	public static class Status extends ItemWithIdName {
		public static final Parcelable.Creator<Status> CREATOR = new GenericParcelableCreator<>(Status.class);
		
		@Column(name = "Available")
		private boolean avail;

		public Status() {
			super();
		}

		public Status(Parcel parcel) {
			super(parcel);
			// Reads avail after the ItemWithIdName fields, matching the order in writeToParcel.
			this.avail = ParcelUtils.readBoolean(parcel);
		}

		public boolean isAvailable() {
			return avail;
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			super.writeToParcel(parcel, flags);
			ParcelUtils.writeBoolean(avail, parcel);
		}
	}
}
