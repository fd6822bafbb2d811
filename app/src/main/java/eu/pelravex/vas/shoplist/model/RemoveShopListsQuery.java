/*
 * Network query that sends a RemoveShopListsRequest through ShopListApi and yields a
 * SingleQueryResponse. BaseNetworkQuery receives the API class and request, runQuery supplies the
 * API call, and the Parcel constructor with CREATOR lets it be parceled.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class RemoveShopListsQuery extends BaseNetworkQuery<SingleQueryResponse, ShopListApi, RemoveShopListsRequest> {

	public static final Parcelable.Creator<RemoveShopListsQuery> CREATOR = new GenericParcelableCreator<RemoveShopListsQuery>(RemoveShopListsQuery.class);


	public RemoveShopListsQuery(RemoveShopListsRequest requestArgument) {
		super(ShopListApi.class, requestArgument);
	}

	public RemoveShopListsQuery(Parcel parcel) {
		super(parcel);
	}


	/**
	 * The parameter named response is the ShopListApi instance; this delegates to removeShopLists.
	 */
	@Override
	protected SingleQueryResponse runQuery(ShopListApi response, RemoveShopListsRequest request) {
		return response.removeShopLists(request);
	}

}
