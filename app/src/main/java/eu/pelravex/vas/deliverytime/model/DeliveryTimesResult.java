package eu.pelravex.vas.deliverytime.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

/**
 * Single-query result whose payload is a DeliveryTimes; the fragment reads getResult().getDays()
 * from it. Adds only parcel support to the base class.
 */
public class DeliveryTimesResult extends SingleQueryResult<DeliveryTimes> {

	public static final Parcelable.Creator<DeliveryTimesResult> CREATOR = new GenericParcelableCreator<DeliveryTimesResult>(
			DeliveryTimesResult.class);

	public DeliveryTimesResult() {
	}

	public DeliveryTimesResult(Parcel in) {
		super(in);
	}
}
