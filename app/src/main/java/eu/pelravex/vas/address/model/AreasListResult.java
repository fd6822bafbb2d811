/*
 * Result of the areas query: one AreasList together with a String parameter, the type that
 * AreasListQuery returns as its prefix.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.ParametrizedSingleQueryResult;

public class AreasListResult extends ParametrizedSingleQueryResult<AreasList, String> {

    public static final Parcelable.Creator<AreasListResult> CREATOR = new GenericParcelableCreator<>(AreasListResult.class);

    public  AreasListResult() {}

    public AreasListResult(Parcel source) {
        super(source);
    }
}
