/*
 * Network query that sends a RemoveShopListEntriesRequest through ShopListApi and yields a
 * SingleQueryResponse. BaseNetworkQuery receives the API class and request, runQuery supplies the
 * single API call, and the Parcel constructor with CREATOR lets the query be parceled.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class RemoveShopListEntriesQuery extends BaseNetworkQuery<SingleQueryResponse, ShopListApi, RemoveShopListEntriesRequest> {

	public static final Parcelable.Creator<RemoveShopListEntriesQuery> CREATOR = new GenericParcelableCreator<RemoveShopListEntriesQuery>(
			RemoveShopListEntriesQuery.class);

	public RemoveShopListEntriesQuery(RemoveShopListEntriesRequest requestArgument) {
		super(ShopListApi.class, requestArgument);
	}

	public RemoveShopListEntriesQuery(Parcel parcel) {
		super(parcel);
	}

	/**
	 * The parameter named response is the ShopListApi instance; this delegates to
	 * removeShopListEntries.
	 */
	@Override
	protected SingleQueryResponse runQuery(ShopListApi response, RemoveShopListEntriesRequest request) {
		return response.removeShopListEntries(request);
	}

}
