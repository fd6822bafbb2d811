/*
 * Request body that writes a set of profile field values to the server through
 * ProfileApi.updateProfile.
 */
package eu.pelravex.vas.user.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import java.util.Map;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class UpdateProfileRequest extends Request {
    private static final String PROFILE = "Profile";
    public static final Parcelable.Creator<UpdateProfileRequest> CREATOR = new GenericParcelableCreator<>(UpdateProfileRequest.class);

    public UpdateProfileRequest(Parcel source) {
        super(source);
    }

    /**
     * Nests the name-to-value map under the key "Profile" and tags it with UPDATE_PROFILE; the map
     * has the same shape as UserProfile.getProfile().getFields().
     */
    public UpdateProfileRequest(Map<String, Object> fields) {
        super(new PostQueryObject((new MapBuilder()).put("Profile", fields).getMap(), PostQueries.UPDATE_PROFILE));
    }
}
