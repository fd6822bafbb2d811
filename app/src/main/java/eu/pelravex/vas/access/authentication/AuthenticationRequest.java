/*
 * Request body for authentication, serialized by Simple XML under the root element rq; it is
 * either built from an AuthRequest tagged with the AUTHENTICATE post query or restored from a
 * Parcel.
 */
package eu.pelravex.vas.access.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class AuthenticationRequest extends Request {

    public static final Parcelable.Creator<AuthenticationRequest> CREATOR = new GenericParcelableCreator<AuthenticationRequest>(AuthenticationRequest.class);

    public AuthenticationRequest(Parcel source) {
        super(source);
    }

    public AuthenticationRequest(AuthRequest data) {
        // getPostQueryWithParams belongs to the Request hierarchy, and its result goes straight to
        // the superclass constructor.
        super(getPostQueryWithParams(data, PostQueries.AUTHENTICATE));
    }
}
