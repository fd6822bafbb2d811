/*
 * XML request body, serialized under the root element rq, that wraps the auth data into a post
 * query for either registration or login. The Parcel constructor rebuilds it.
 */
package eu.pelravex.vas.access.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class RegisterRequest extends Request {
	public static final Parcelable.Creator<RegisterRequest> CREATOR = new GenericParcelableCreator<RegisterRequest>(RegisterRequest.class);
	
	public RegisterRequest(AuthRequest authRequest, boolean register) {
		// register true picks PostQueries.REGISTER and false picks PostQueries.LOGIN, so one body
		// type serves both calls.
		super(getPostQueryWithParams(authRequest, register ? PostQueries.REGISTER : PostQueries.LOGIN));
	}

	public RegisterRequest(Parcel source) {
		super(source);
	}
}
