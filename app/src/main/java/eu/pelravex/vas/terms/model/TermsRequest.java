/*
 * Request body, written as an XML rq root, that asks the Terms data source for data selected by an
 * auth type. The string constructor puts that value into a one-entry map under the AuthType key
 * and wraps it in a GetDsQueryObject typed as Terms. The parcel constructor restores the request
 * from a Parcel.
 */
package eu.pelravex.vas.terms.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class TermsRequest extends Request {

	private static final String AUTH_TYPE = "AuthType";

	public TermsRequest(String authType) {

		super(new GetDsQueryObject(new MapBuilder().put(AUTH_TYPE, authType).getMap(), VasDataSourceType.Terms));
	}

	public TermsRequest(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<TermsRequest> CREATOR = new GenericParcelableCreator<>(TermsRequest.class);
}
