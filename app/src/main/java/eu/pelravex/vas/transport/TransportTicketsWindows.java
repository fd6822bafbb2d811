/*
 * Copies another VasWindows and remaps its products-list window to the transport tickets list,
 * with Parcel restoration through a generic creator.
 */
package eu.pelravex.vas.transport;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.windows.VasWindows;

public class TransportTicketsWindows extends VasWindows {

    public static final Parcelable.Creator<TransportTicketsWindows> CREATOR = new GenericParcelableCreator<>(TransportTicketsWindows.class);

    public TransportTicketsWindows(Parcel in) {
        super(in);
    }

    public TransportTicketsWindows(VasWindows w) {
        super(w);
        // Only the copy constructor adds this remapping.
        putWindow(VasWindows.Activities.PRODUCTS_LIST, VasWindows.Activities.TRANSPORT_TICKETS_LIST);
    }
}
