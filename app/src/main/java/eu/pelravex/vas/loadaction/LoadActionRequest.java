/*
 * The request body, serialized to XML under the root element rq, that asks the ActionInfo data
 * source for one action by its id.
 */
package eu.pelravex.vas.loadaction;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name="rq")
public class LoadActionRequest extends Request
{
	private static final String ACTION_ID = "ActionID";

	public LoadActionRequest(long actionId)
	{
		// The query map has a single entry, so id 42 yields ActionID mapped to 42 with data source
		// type ActionInfo.
		super(new GetDsQueryObject(new MapBuilder().put(ACTION_ID, actionId).getMap(), VasDataSourceType.ActionInfo));
	}

	public LoadActionRequest(Parcel parcel)
	{
		super(parcel);
	}

	public static final Parcelable.Creator<LoadActionRequest> CREATOR = new GenericParcelableCreator<LoadActionRequest>(
			LoadActionRequest.class);

}
