/*
 * Response of a send-response call that reads its outcome from the first query status.
 */
package eu.pelravex.vas.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Response;

public class SendResponseResult extends Response
{

	public static final Parcelable.Creator<SendResponseResult> CREATOR = new GenericParcelableCreator<SendResponseResult>(
			SendResponseResult.class);

	public SendResponseResult()
	{}

	public SendResponseResult(Parcel source)
	{
		super(source);
	}

	public SendResponseActionResult getActionResult()
	{
		// The first status's query result must be a String spelled exactly like a constant; for
		// example "WARNING" gives WARNING, and any other value makes valueOf throw.
		return SendResponseActionResult.valueOf((String) getQueryStatusList().get(0).getQueryResult());
	}
}
