/*
 * Root type of the data-source models. It carries pagination state that each subclass here parcels
 * first, ahead of its own fields. It reports the current page and whether more exist through
 * PageInfo, maps its runtime class to a data source type, and renders itself as XML in toString.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.list.pagination.PageInfo;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.convert.XmlUtils;

import org.simpleframework.xml.Root;

@Root(name = "ds")
public class DataObject implements Parcelable, PageInfo {
	public static final Creator<DataObject> CREATOR = new DataObjectCreator();

	private boolean hasMoreSites;
	private int pageNumber = 0;
	private boolean isPaginable;

	public DataObject() {
	}

	public DataObject(Parcel parcel) {
		pageNumber = parcel.readInt();
		hasMoreSites = ParcelUtils.readBoolean(parcel);
		isPaginable = ParcelUtils.readBoolean(parcel);
	}

	/**
	 * Copies the same three fields that copyPaginationSettings copies, but into a new instance
	 * rather than an existing one.
	 */
	public DataObject(DataObject from) {
		pageNumber = from.pageNumber;
		isPaginable = from.isPaginable;
		hasMoreSites = from.hasMoreSites;
	}

	public void copyPaginationSettings(DataObject from) {
		pageNumber = from.pageNumber;
		isPaginable = from.isPaginable;
		hasMoreSites = from.hasMoreSites;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int getCurrentPage() {
		return getPageNumber();
	}

	public VasDataSourceType getDataSourceType() {
		// Uses the runtime class, so each subclass resolves to its own data source type.
		return VasDataSourceType.fromClass(getClass());
	}

	public int getPageNumber() {
		return pageNumber;
	}

	@Override
	public boolean hasMoreSites() {
		return hasMoreSites;
	}

	public boolean isPaginable() {
		return isPaginable;
	}

	public void setHasMoreSites(boolean hasMoreSites) {
		this.hasMoreSites = hasMoreSites;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setPaginable(boolean isPaginable) {
		this.isPaginable = isPaginable;
	}

	@Override
	public String toString() {
		// Each call serializes the whole object to XML through XmlUtils instead of building a
		// short summary.
		return XmlUtils.serialize(this);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order pageNumber, hasMoreSites, isPaginable must match the parcel constructor,
		// and subclasses rely on it by calling super first.
		dest.writeInt(pageNumber);
		ParcelUtils.writeBoolean(hasMoreSites, dest);
		ParcelUtils.writeBoolean(isPaginable, dest);
	}
}
