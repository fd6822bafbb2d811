/*
 * Single-query result whose payload is one SimplifiedCart object; it adds nothing but the parcel
 * creator.
 */
package eu.pelravex.vas.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.model.objects.SimplifiedCart;

public class SimplifiedCartResult extends SingleQueryResult<SimplifiedCart> {

	public static final Parcelable.Creator<SimplifiedCartResult> CREATOR = new GenericParcelableCreator<>(
			SimplifiedCartResult.class);

	public SimplifiedCartResult() {
	}

	public SimplifiedCartResult(final Parcel in) {
		super(in);
	}

}
