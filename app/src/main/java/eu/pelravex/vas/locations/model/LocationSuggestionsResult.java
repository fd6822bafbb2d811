/*
 * Result wrapper for a suggestions query, carrying one LocationSuggestions payload; both
 * constructors leave all the work to SingleQueryResult.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class LocationSuggestionsResult extends SingleQueryResult<LocationSuggestions> {
	public static final Parcelable.Creator<LocationSuggestionsResult> CREATOR = new GenericParcelableCreator<LocationSuggestionsResult>(
			LocationSuggestionsResult.class);

	public LocationSuggestionsResult() {
	}

	public LocationSuggestionsResult(Parcel source) {
		super(source);
	}
}
