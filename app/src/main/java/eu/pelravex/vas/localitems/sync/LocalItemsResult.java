/*
 * Wraps the single LocalItems object the server returns for a sync post. The shared CREATOR can
 * rebuild it from an Android Parcel.
 */
package eu.pelravex.vas.localitems.sync;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.model.objects.LocalItems;

public class LocalItemsResult extends SingleQueryResult<LocalItems> {
	public static final Parcelable.Creator<LocalItemsResult> CREATOR = new GenericParcelableCreator<>(LocalItemsResult.class);

	public LocalItemsResult() {
	}

	public LocalItemsResult(Parcel in) {
		super(in);
	}
}
