/*
 * Parcelable network query that sends a SendResponseRequest through SendResponseApi; runQuery
 * makes the single POST call.
 */
package eu.pelravex.vas.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class SendResponseQuery extends BaseNetworkQuery<SendResponseResult, SendResponseApi, SendResponseRequest>
{

	public static final Parcelable.Creator<SendResponseQuery> CREATOR = new GenericParcelableCreator<SendResponseQuery>(
			SendResponseQuery.class);

	/**
	 * Rebuilds the query from a Parcel; used by CREATOR.
	 */
	public SendResponseQuery(Parcel source)
	{
		super(source);
	}

	/**
	 * Passes the API interface class and the request to the base query.
	 */
	public SendResponseQuery(SendResponseRequest rq)
	{
		super(SendResponseApi.class, rq);
	}

	@Override
	protected SendResponseResult runQuery(SendResponseApi api, SendResponseRequest rq)
	{
		return api.send(rq);
	}
}
