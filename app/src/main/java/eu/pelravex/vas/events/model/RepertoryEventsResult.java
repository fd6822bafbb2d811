/*
 * Holds the result of one query whose payload is a RepertoryEvents value, and can be rebuilt from
 * a Parcel.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class RepertoryEventsResult extends SingleQueryResult<RepertoryEvents> {
	public static final Parcelable.Creator<RepertoryEventsResult> CREATOR = new GenericParcelableCreator<RepertoryEventsResult>(RepertoryEventsResult.class);

	/**
	 * Builds an empty result without a Parcel; the constructor below restores a parcelled one.
	 */
	public RepertoryEventsResult() {
		super();
	}

	public RepertoryEventsResult(Parcel in) {
		super(in);
	}
}
