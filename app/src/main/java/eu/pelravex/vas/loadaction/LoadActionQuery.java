/*
 * A network query that sends one LoadActionRequest through LoadActionService and returns the
 * LoadActionResult. It can be parceled, so it is built either from a request or from a Parcel
 * through CREATOR.
 */
package eu.pelravex.vas.loadaction;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class LoadActionQuery extends BaseNetworkQuery<LoadActionResult, LoadActionService, LoadActionRequest>
{
	protected LoadActionQuery(LoadActionRequest entry)
	{
		super(LoadActionService.class, entry);
	}

	protected LoadActionQuery(Parcel in)
	{
		super(in);
	}

	public static final Parcelable.Creator<LoadActionQuery> CREATOR = new GenericParcelableCreator<LoadActionQuery>(
			LoadActionQuery.class);

	@Override
	protected LoadActionResult runQuery(LoadActionService rx, LoadActionRequest d)
	{
		// Retrofit calls of this shape are synchronous, so this blocks until the server reply has
		// been parsed.
		return rx.fetchAction(d);
	}
}
