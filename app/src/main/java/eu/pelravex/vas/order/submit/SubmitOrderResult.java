/*
 * Result of the submit-order call, holding a single query's payload as a string-keyed map. Its
 * Parcel constructor and creator let it be passed between Android components.
 */
package eu.pelravex.vas.order.submit;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

import java.util.Map;

public class SubmitOrderResult extends SingleQueryResult<Map<String, Object>> {

    public static final Parcelable.Creator<SubmitOrderResult> CREATOR = new GenericParcelableCreator<>(SubmitOrderResult.class);

    /**
     * Empty constructor that leaves all state at the base-class defaults.
     */
    public SubmitOrderResult() {
    }

    public SubmitOrderResult(Parcel in) {
        super(in);
    }
}
