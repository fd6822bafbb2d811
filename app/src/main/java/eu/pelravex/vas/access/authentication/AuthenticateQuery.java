/*
 * Network query that sends an AuthenticationRequest through the AuthenticateService endpoint and
 * returns its SingleQueryResponse; it can be parcelled and rebuilt through CREATOR and the Parcel
 * constructor.
 */
package eu.pelravex.vas.access.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class AuthenticateQuery extends BaseNetworkQuery<SingleQueryResponse, AuthenticateService, AuthenticationRequest> {

    public static final Parcelable.Creator<AuthenticateQuery> CREATOR = new GenericParcelableCreator<AuthenticateQuery>(AuthenticateQuery.class);

    public AuthenticateQuery(Parcel p) {
        super(p);
    }

    public AuthenticateQuery(AuthenticationRequest request) {
        super(AuthenticateService.class, request);
    }

    @Override
    protected SingleQueryResponse runQuery(AuthenticateService service, AuthenticationRequest request) {
        // The base class supplies the service instance; this query only forwards its stored
        // request to it.
        return service.authenticate(request);
    }

}
