/*
 * Response type for UserProfileQuery that carries one UserProfile through SingleQueryResult and
 * can be restored from a parcel.
 */
package eu.pelravex.vas.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class UserProfileResult extends SingleQueryResult<UserProfile> {
    public static final Parcelable.Creator<UserProfileResult> CREATOR = new GenericParcelableCreator<>(UserProfileResult.class);

    public UserProfileResult() {
    }

    public UserProfileResult(Parcel source) {
        super(source);
    }
}
