/*
 * Rebuilds EventPlan.AvailableSeat objects from a Parcel by passing it to that class's Parcel
 * constructor, and allocates typed arrays for unparcelling.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AvailableSeatCreator implements Parcelable.Creator<EventPlan.AvailableSeat> {

	@Override
	public EventPlan.AvailableSeat createFromParcel(Parcel source) {
		return new EventPlan.AvailableSeat(source);

	}

	@Override
	public EventPlan.AvailableSeat[] newArray(int size) {
		return new EventPlan.AvailableSeat[size];
	}

}
