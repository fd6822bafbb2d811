/*
 * Response to the link call: a single-query result whose value is a String, parcelable through
 * CREATOR.
 */
package eu.pelravex.vas.outeraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class LinkOuterAccountResult extends SingleQueryResult<String> {
    public static final Parcelable.Creator<LinkOuterAccountResult> CREATOR = new GenericParcelableCreator<>(LinkOuterAccountResult.class);

    /**
     * Builds an empty result, with no parcel data to read.
     */
    public LinkOuterAccountResult() {
    }

    public LinkOuterAccountResult(Parcel in) {
        super(in);
    }
}
