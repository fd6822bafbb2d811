/*
 * Rebuilds EventPlan.Sector objects from a Parcel through that class's Parcel constructor, and
 * allocates typed arrays for unparcelling.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SectorCreator implements Parcelable.Creator<EventPlan.Sector> {

	@Override
	public EventPlan.Sector createFromParcel(Parcel source) {
		return new EventPlan.Sector(source);

	}

	@Override
	public EventPlan.Sector[] newArray(int size) {
		return new EventPlan.Sector[size];
	}

}
