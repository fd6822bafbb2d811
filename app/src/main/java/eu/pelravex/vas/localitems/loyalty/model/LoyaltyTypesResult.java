/*
 * Typed response for LoyaltyTypesQuery: a SingleQueryResult that carries a LoyaltyTypes object and
 * has a CREATOR so it can be parcelled.
 */
package eu.pelravex.vas.localitems.loyalty.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.model.objects.LoyaltyTypes;

public class LoyaltyTypesResult extends SingleQueryResult<LoyaltyTypes> {

    public static final Parcelable.Creator<LoyaltyTypesResult> CREATOR = new GenericParcelableCreator<LoyaltyTypesResult>(LoyaltyTypesResult.class);

    /**
     * Empty constructor, available for creating the instance before its fields are filled.
     */
    public LoyaltyTypesResult() {
    }

    public LoyaltyTypesResult(Parcel in) {
        super(in);
    }
}
