/*
 * Typed result carrying one EventPlan; it adds no fields, only the CREATOR and the two
 * constructors that Parcelable handling needs.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class EventPlanResult extends SingleQueryResult<EventPlan> {
    public static final Parcelable.Creator<EventPlanResult> CREATOR = new GenericParcelableCreator<EventPlanResult>(EventPlanResult.class);

    public EventPlanResult() {
    }

    public EventPlanResult(Parcel in) {
        super(in);
    }

}
