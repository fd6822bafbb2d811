/*
 * Typed result of the shop lists query, wrapping a single ShopLists collection. It is Parcelable,
 * so it can be passed between components.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class ShopListsResult extends SingleQueryResult<ShopLists> {

	public ShopListsResult() {
		super();
	}

	public static final Parcelable.Creator<ShopListsResult> CREATOR = new GenericParcelableCreator<>(ShopListsResult.class);

	public ShopListsResult(Parcel in) {
		super(in);
	}
}
