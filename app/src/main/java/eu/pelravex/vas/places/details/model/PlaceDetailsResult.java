/*
 * Result wrapper that carries a single PlaceDetails returned by the details query; it is
 * parcelable through its CREATOR.
 */
package eu.pelravex.vas.places.details.model;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class PlaceDetailsResult extends SingleQueryResult<PlaceDetails> {

    public PlaceDetailsResult(Parcel parcel) {
        super(parcel);
    }

    public PlaceDetailsResult() {
    }

    public static final Creator<PlaceDetailsResult> CREATOR = new GenericParcelableCreator<PlaceDetailsResult>(PlaceDetailsResult.class);
}
