/*
 * Carries one RepertoryDays object as the result of a repertory days request. It adds nothing to
 * SingleQueryResult beyond the CREATOR and the two constructors needed for parcelling.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

/**
 * Processed result of {@link RepertoryDaysRequest}
 */
public class RepertoryDaysResult extends SingleQueryResult<RepertoryDays> {

    public static final Parcelable.Creator<RepertoryDaysResult> CREATOR = new GenericParcelableCreator<RepertoryDaysResult>(
            RepertoryDaysResult.class);

    public RepertoryDaysResult() {
    }

    public RepertoryDaysResult(Parcel in) {
        super(in);
    }
}
