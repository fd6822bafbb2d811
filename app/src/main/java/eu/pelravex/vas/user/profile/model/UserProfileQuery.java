/*
 * Network operation that fetches the current user profile. The no-argument constructor builds the
 * fixed UserProfileRequest, and runQuery forwards it to ProfileApi.getUserProfile.
 */
package eu.pelravex.vas.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class UserProfileQuery extends BaseNetworkQuery<UserProfileResult, ProfileApi, UserProfileRequest> {
    public static final Parcelable.Creator<UserProfileQuery> CREATOR = new GenericParcelableCreator<>(UserProfileQuery.class);

    /**
     * Restores the query, including its stored request, from a parcel through BaseNetworkQuery.
     */
    public UserProfileQuery(Parcel source) {
        super(source);
    }

    public UserProfileQuery() {
        super(ProfileApi.class, new UserProfileRequest());
    }

    @Override
    protected UserProfileResult runQuery(ProfileApi api, UserProfileRequest request) {
        return api.getUserProfile(request);
    }
}
