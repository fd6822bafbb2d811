/*
 * Response wrapper holding a single FilterDef, as returned by FilterDefService.fetch; its Parcel
 * constructor and static CREATOR let it be restored from a Parcel.
 */
package eu.pelravex.vas.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class FilterDefResult extends SingleQueryResult<FilterDef> {

    public static final Parcelable.Creator<FilterDefResult> CREATOR = new GenericParcelableCreator<FilterDefResult>(FilterDefResult.class);

    public FilterDefResult() {
        super();
    }

    public FilterDefResult(Parcel in) {
        super(in);
    }
}
