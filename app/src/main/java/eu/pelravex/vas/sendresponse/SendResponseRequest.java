/*
 * Wraps a send-response call as a POST query object whose payload map carries the code and the
 * parameters, serialized under the XML root name "rq".
 */
package eu.pelravex.vas.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.operations.PostQueries;

import java.util.Map;

import org.simpleframework.xml.Root;

/**
 * Wrapper for request object in SendResponse
 */
@Root(name = "rq")
public class SendResponseRequest extends Request
{

	private static final String CODE = "Code";
	private static final String PARAMETERS = "Parameters";
	public static final Parcelable.Creator<SendResponseRequest> CREATOR = new GenericParcelableCreator<SendResponseRequest>(
			SendResponseRequest.class);

	public SendResponseRequest(Parcel source)
	{
		super(source);
	}

	public SendResponseRequest(String code, Map<String, Object> parameters)
	{
		// For code "X" and parameters {a=1}, the payload map is {Code=X, Parameters={a=1}}, tagged
		// with PostQueries.SEND_RESPONSE.
		super(new PostQueryObject(
				new MapBuilder()
						.put(CODE, code)
						.put(PARAMETERS, parameters)
						.getMap(),
				PostQueries.SEND_RESPONSE));
	}

}
