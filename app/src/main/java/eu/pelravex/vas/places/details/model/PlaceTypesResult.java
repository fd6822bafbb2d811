/*
 * Result wrapper that carries a single PlaceTypes returned by the types query; it is parcelable
 * through its CREATOR.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class PlaceTypesResult extends SingleQueryResult<PlaceTypes> {

    public PlaceTypesResult(Parcel parcel) {
        super(parcel);
    }

    public PlaceTypesResult() {
    }

    public static final Creator<PlaceTypesResult> CREATOR = new GenericParcelableCreator<PlaceTypesResult>(PlaceTypesResult.class);
}
