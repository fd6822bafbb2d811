/*
 * A list item for a place with two extra flags, open and available, mapped from the columns named
 * Open and Available. Both flags travel in a Parcel after the fields the parent item writes, and
 * open is read back through the Openable contract.
 */
package eu.pelravex.vas.places.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.objects.AbsItemsListContent;
import eu.pelravex.vas.places.Openable;

public class Place extends AbsItemsListContent.Item implements Openable {

    public static final Parcelable.Creator<Place> CREATOR = new GenericParcelableCreator<>(Place.class);
    /**
     * Openable flag <br/>
     * true if can open
     * false if not can open
     */
    @Column(name = "Open") private boolean open;

    /**
     * Available flag
     */
    @Column(name = "Available") private boolean available;

    public Place() {
    }

    /**
     * Reads the parent's fields first, then open, then available; this order must match
     * writeToParcel, or the two flags are swapped or misread.
     */
    public Place(Parcel in) {
        super(in);
        open = ParcelUtils.readBoolean(in);
        available = ParcelUtils.readBoolean(in);
    }

    @Override
    public boolean isOpen() {
        return open;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in the same order the Parcel constructor reads them back.
        ParcelUtils.writeBoolean(open, dest);
        ParcelUtils.writeBoolean(available, dest);
    }

}
