/*
 * Rebuilds EventPlan.TicketDef objects from a Parcel through that class's Parcel constructor, and
 * allocates typed arrays for unparcelling.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TicketDefCreator implements Parcelable.Creator<EventPlan.TicketDef> {

	@Override
	public EventPlan.TicketDef createFromParcel(Parcel source) {
		return new EventPlan.TicketDef(source);

	}

	@Override
	public EventPlan.TicketDef[] newArray(int size) {
		return new EventPlan.TicketDef[size];
	}

}
