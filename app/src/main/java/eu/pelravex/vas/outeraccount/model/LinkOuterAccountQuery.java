/*
 * Wraps the outer-account linking call as a parcelable network query. The params constructor
 * builds a LinkOuterAccountRequest. runQuery later hands that request to
 * OuterAccountService.linkOuterAccount and returns its LinkOuterAccountResult.
 */
package eu.pelravex.vas.outeraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class LinkOuterAccountQuery extends BaseNetworkQuery<LinkOuterAccountResult, OuterAccountService, LinkOuterAccountRequest> {
    public static final Parcelable.Creator<LinkOuterAccountQuery> CREATOR = new GenericParcelableCreator<>(LinkOuterAccountQuery.class);

    /**
     * Used through CREATOR to restore a query from a Parcel.
     */
    public LinkOuterAccountQuery(Parcel in) {
        super(in);
    }

    public LinkOuterAccountQuery(OuterAccountLinkingParams params) {
        super(OuterAccountService.class, new LinkOuterAccountRequest(params));
    }

    @Override
    protected LinkOuterAccountResult runQuery(OuterAccountService service, LinkOuterAccountRequest request) {
        // Sends the request as a POST and returns the typed result.
        return service.linkOuterAccount(request);
    }
}
