/*
 * Typed result of the ShopListEmbApps query, wrapping a single ShopListEmbApps object. It is
 * Parcelable through its CREATOR and Parcel constructor.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class ShopListEmbAppsResult extends SingleQueryResult<ShopListEmbApps> {

	public ShopListEmbAppsResult() {
		super();
	}

	public static final Parcelable.Creator<ShopListEmbAppsResult> CREATOR = new GenericParcelableCreator<>(ShopListEmbAppsResult.class);

	public ShopListEmbAppsResult(Parcel in) {
		super(in);
	}
}
