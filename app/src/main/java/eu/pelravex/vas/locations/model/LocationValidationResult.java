/*
 * Result wrapper for a validation query, holding one LocationValidation payload; both constructors
 * hand everything to SingleQueryResult.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class LocationValidationResult extends SingleQueryResult<LocationValidation> {
	public static final Parcelable.Creator<LocationValidationResult> CREATOR = new GenericParcelableCreator<LocationValidationResult>(
			LocationValidationResult.class);

	public LocationValidationResult() {
	}

	public LocationValidationResult(Parcel source) {
		super(source);
	}
}
