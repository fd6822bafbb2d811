/*
 * The server reply to a LoadActionRequest, holding a single ActionInfo; it can be parceled through
 * CREATOR.
 */
package eu.pelravex.vas.loadaction;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.model.objects.ActionInfo;

public class LoadActionResult extends SingleQueryResult<ActionInfo>
{
	public static final Parcelable.Creator<LoadActionResult> CREATOR = new GenericParcelableCreator<LoadActionResult>(
			LoadActionResult.class);

	public LoadActionResult()
	{
	}

	public LoadActionResult(Parcel parcel)
	{
		super(parcel);
	}

}
