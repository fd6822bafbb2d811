/*
 * Result wrapper for one ProductEvents object. It declares no state of its own, so both the
 * no-argument and the Parcel constructors leave all work to SingleQueryResult.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

/**
 * Processed result of {@link ProductEventsRequest}
 */
public class ProductEventsResult extends SingleQueryResult<ProductEvents> {

	public static final Parcelable.Creator<ProductEventsResult> CREATOR = new GenericParcelableCreator<ProductEventsResult>(
			ProductEventsResult.class);

	public ProductEventsResult() {
	}

	public ProductEventsResult(Parcel in) {
		super(in);
	}
}
