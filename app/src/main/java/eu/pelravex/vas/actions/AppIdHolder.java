/*
 * Parcelable, value-like holder of a single app id, used as the payload of actions that need only
 * that id. Equality and hashing follow the id, with null allowed.
 */
package eu.pelravex.vas.actions;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

public class AppIdHolder implements AppIdParam {
	public static final Parcelable.Creator<AppIdHolder> CREATOR = new GenericParcelableCreator<>(AppIdHolder.class);
	/**
	 * May be null, both from the constructor and after reading a parcel.
	 */
	private String appId;

	public AppIdHolder(String appId) {
		this.appId = appId;
	}

	public AppIdHolder(Parcel in) {
		// Reads the one string that writeToParcel writes, so the two must stay in the same order.
		this.appId = in.readString();
	}

	@Override
	public String getAppId() {
		return appId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.appId);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing classes means an instance of a subclass never equals an AppIdHolder.
		if (o == null || getClass() != o.getClass()) return false;

		AppIdHolder appIdHolder = (AppIdHolder) o;

		// Two holders with null ids are equal, matching hashCode below.
		return appId != null ? appId.equals(appIdHolder.appId) : appIdHolder.appId == null;

	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, so equal holders always share a hash.
		return appId != null ? appId.hashCode() : 0;
	}
}
