/*
 * Network operation that sends an UpdateProfileRequest through ProfileApi and returns the server's
 * single query response.
 */
package eu.pelravex.vas.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class UpdateProfileQuery extends BaseNetworkQuery<SingleQueryResponse, ProfileApi, UpdateProfileRequest> {
    public static final Parcelable.Creator<UpdateProfileQuery> CREATOR = new GenericParcelableCreator<>(UpdateProfileQuery.class);

    public UpdateProfileQuery(UpdateProfileRequest request) {
        super(ProfileApi.class, request);
    }

    public UpdateProfileQuery(Parcel source) {
        super(source);
    }

    /**
     * The base class supplies the API proxy and the request stored at construction; this override
     * only picks the endpoint.
     */
    @Override
    protected SingleQueryResponse runQuery(ProfileApi api, UpdateProfileRequest request) {
        return api.updateProfile(request);
    }
}
