/*
 * A named filter tab with a filter id and a checked flag. It is filled from the ID and Checked
 * columns and parcelled in the same field order in both directions. The title is simply the
 * inherited name.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.objects.ItemWithName;

public class FilteringTab extends ItemWithName {

	public static final Parcelable.Creator<FilteringTab> CREATOR = new GenericParcelableCreator<FilteringTab>(FilteringTab.class);

	@Column(name = "ID")
	private long filterId;

	@Column(name = "Checked")
	private boolean isChecked;

	public FilteringTab() {
	}

	/**
	 * Reads the filter id and then the checked flag, mirroring writeToParcel; changing one order
	 * without the other corrupts both fields.
	 */
	public FilteringTab(Parcel in) {
		super(in);
		this.filterId = in.readLong();
		isChecked = ParcelUtils.readBoolean(in);
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * An alias for getName, so a null name gives a null title.
	 */
	public String getTitle() {
		return getName();
	}

	public long getFilterId() {
		return filterId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeLong(filterId);
		ParcelUtils.writeBoolean(isChecked, dest);
	}
}
