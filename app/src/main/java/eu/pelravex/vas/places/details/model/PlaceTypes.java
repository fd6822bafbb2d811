/*
 * Place-specific subtype of AbsItemTypes with no fields of its own; it is parcelable through its
 * CREATOR.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.AbsItemTypes;

public class PlaceTypes extends AbsItemTypes {

    public PlaceTypes(Parcel parcel) {
        super(parcel);
    }

    public PlaceTypes() {
        super();
    }

    public static final Creator<PlaceTypes> CREATOR = new GenericParcelableCreator<PlaceTypes>(PlaceTypes.class);
}
