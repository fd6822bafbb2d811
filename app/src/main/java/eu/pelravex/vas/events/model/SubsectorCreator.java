/*
 * Rebuilds EventPlan.Subsector objects from a Parcel through that class's Parcel constructor, and
 * allocates typed arrays for unparcelling.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SubsectorCreator implements Parcelable.Creator<EventPlan.Subsector> {

	@Override
	public EventPlan.Subsector createFromParcel(Parcel source) {
		return new EventPlan.Subsector(source);

	}

	@Override
	public EventPlan.Subsector[] newArray(int size) {
		return new EventPlan.Subsector[size];
	}

}
