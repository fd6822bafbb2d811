/*
 * Builds the XML request body, with root element rq, for adding a loyalty card. The card fields
 * come from LoyaltyCardParams and are turned into a post query tagged PostQueries.ADD_LOYALTY_CARD
 * by the inherited getPostQueryWithParams.
 */
package eu.pelravex.vas.localitems.loyalty.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class AddLoyaltyCardRequest extends Request {

    public static final Parcelable.Creator<AddLoyaltyCardRequest> CREATOR = new GenericParcelableCreator<AddLoyaltyCardRequest>(AddLoyaltyCardRequest.class);

    public AddLoyaltyCardRequest(Parcel in) {
        super(in);
    }

    public AddLoyaltyCardRequest(LoyaltyCardParams params) {
        // LoyaltyCardParams is a Configurer, so it supplies its four fields as named parameters.
        super(getPostQueryWithParams(params, PostQueries.ADD_LOYALTY_CARD));
    }
}
