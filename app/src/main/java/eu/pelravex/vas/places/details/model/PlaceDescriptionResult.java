/*
 * Result wrapper that carries a single PlaceDescription returned by the description query; it is
 * parcelable through its CREATOR.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class PlaceDescriptionResult extends SingleQueryResult<PlaceDescription> {

    public PlaceDescriptionResult(Parcel parcel) {
        super(parcel);
    }

    public PlaceDescriptionResult() {
    }

    public static final Creator<PlaceDescriptionResult> CREATOR = new GenericParcelableCreator<PlaceDescriptionResult>(PlaceDescriptionResult.class);
}
