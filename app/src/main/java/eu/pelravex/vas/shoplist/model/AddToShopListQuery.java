/*
 * Network query that sends an AddToShopListRequest through ShopListApi and yields a
 * SingleQueryResponse. The constructor hands the API class and request to BaseNetworkQuery, and
 * runQuery supplies the one API call. The Parcel constructor with CREATOR lets the query be passed
 * between components.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class AddToShopListQuery extends BaseNetworkQuery<SingleQueryResponse, ShopListApi, AddToShopListRequest> {

	public static final Parcelable.Creator<AddToShopListQuery> CREATOR = new GenericParcelableCreator<AddToShopListQuery>(
			AddToShopListQuery.class);

	public AddToShopListQuery(AddToShopListRequest requestArgument) {
		super(ShopListApi.class, requestArgument);
	}

	public AddToShopListQuery(Parcel parcel) {
		super(parcel);
	}

	/**
	 * The parameter named response is the ShopListApi instance to call.
	 */
	@Override
	protected SingleQueryResponse runQuery(ShopListApi response, AddToShopListRequest request) {
		return response.addToShopList(request);
	}
}
