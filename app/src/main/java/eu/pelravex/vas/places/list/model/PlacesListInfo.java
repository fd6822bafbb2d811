/*
 * List metadata for places that adds nothing to its parent; it is a separate parcelable type that
 * PlacesListResult casts its info to.
 */
package eu.pelravex.vas.places.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.AbsItemsListInfo;

public class PlacesListInfo extends AbsItemsListInfo {

    public static final Parcelable.Creator<PlacesListInfo> CREATOR = new GenericParcelableCreator<>(PlacesListInfo.class);

    public PlacesListInfo() {
    }

    public PlacesListInfo(Parcel in) {
        super(in);
    }

}
