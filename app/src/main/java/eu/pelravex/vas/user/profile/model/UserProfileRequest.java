/*
 * Request body for reading the user profile data source. It carries nothing beyond the data source
 * type, so every instance asks for the same data.
 */
package eu.pelravex.vas.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class UserProfileRequest extends Request {
    public static final Parcelable.Creator<UserProfileRequest> CREATOR = new GenericParcelableCreator<>(UserProfileRequest.class);

    public UserProfileRequest() {
        super(new GetDsQueryObject(VasDataSourceType.UserProfile));
    }

    public UserProfileRequest(Parcel source) {
        super(source);
    }
}
