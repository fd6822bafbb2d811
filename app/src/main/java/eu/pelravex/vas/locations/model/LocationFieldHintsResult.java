/*
 * Result of a field-hints query: a single LocationWithPrefixFieldHints payload tied to a String
 * parameter, with both constructors deferring wholly to the base class.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.ParametrizedSingleQueryResult;

public class LocationFieldHintsResult extends ParametrizedSingleQueryResult<LocationWithPrefixFieldHints, String> {

	public static final Parcelable.Creator<LocationFieldHintsResult> CREATOR = new GenericParcelableCreator<LocationFieldHintsResult>(
			LocationFieldHintsResult.class);

	public LocationFieldHintsResult() {
	}

	public LocationFieldHintsResult(Parcel source) {
		super(source);
	}
}
