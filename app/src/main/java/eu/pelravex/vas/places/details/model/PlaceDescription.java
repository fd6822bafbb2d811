/*
 * Place-specific subtype of ItemDescription, rebuildable from a Parcel through its CREATOR, with
 * no fields of its own.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.ItemDescription;

public class PlaceDescription extends ItemDescription {

    public PlaceDescription(Parcel parcel) {
        super(parcel);
    }

    public PlaceDescription() {
    }

    public static final Creator<PlaceDescription> CREATOR = new GenericParcelableCreator<PlaceDescription>(PlaceDescription.class);
}
