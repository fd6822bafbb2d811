/*
 * Network query that sends a RenameShopListRequest through ShopListApi and yields a
 * SingleQueryResponse. BaseNetworkQuery receives the API class and request, runQuery supplies the
 * API call, and the Parcel constructor with CREATOR lets it be parceled.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class RenameShopListQuery extends BaseNetworkQuery<SingleQueryResponse, ShopListApi, RenameShopListRequest> {
	public static final Parcelable.Creator<RenameShopListQuery> CREATOR = new GenericParcelableCreator<RenameShopListQuery>(
			RenameShopListQuery.class);

	public RenameShopListQuery(RenameShopListRequest requestArgument) {
		super(ShopListApi.class, requestArgument);
	}

	public RenameShopListQuery(Parcel parcel) {
		super(parcel);
	}

	/**
	 * The parameter named response is the ShopListApi instance; this delegates to renameShopList.
	 */
	@Override
	protected SingleQueryResponse runQuery(ShopListApi response, RenameShopListRequest request) {
		return response.renameShopList(request);
	}
}
