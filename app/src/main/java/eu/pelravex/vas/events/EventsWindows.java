/*
 * Window map for the events flow. It copies an existing VasWindows and redirects the products-list
 * and product-details windows to their event versions.
 */
package eu.pelravex.vas.events;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.windows.VasWindows;

public class EventsWindows extends VasWindows {

    public static final Parcelable.Creator<EventsWindows> CREATOR = new GenericParcelableCreator<EventsWindows>(EventsWindows.class);

    public EventsWindows(Parcel source) {
        // Restores from a Parcel without reapplying the event redirects.
        super(source);
    }

    public EventsWindows(VasWindows windows) {
        super(windows);
        putWindow(VasWindows.Activities.PRODUCTS_LIST, VasWindows.Activities.EVENTS_LIST);
        putWindow(VasWindows.Activities.PRODUCT_DETAILS, VasWindows.Activities.EVENT_DETAILS);
    }
}
