/*
 * Typed result of the products query, holding a single ShopList as returned by
 * getShopListProducts. It is Parcelable, so it can be passed between components.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class ShopListProductsResult extends SingleQueryResult<ShopList> {

	public ShopListProductsResult() {
		super();
	}

	public static final Parcelable.Creator<ShopListProductsResult> CREATOR = new GenericParcelableCreator<>(ShopListProductsResult.class);

	public ShopListProductsResult(Parcel in) {
		super(in);
	}
}
