/*
 * Network query that sends a CreateShopListRequest through ShopListApi and yields a
 * SingleQueryResponse. BaseNetworkQuery receives the API class and request, runQuery supplies the
 * API call, and the Parcel constructor with CREATOR lets it be parceled.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class CreateShopListQuery extends BaseNetworkQuery<SingleQueryResponse, ShopListApi, CreateShopListRequest> {

	public static final Parcelable.Creator<CreateShopListQuery> CREATOR = new GenericParcelableCreator<CreateShopListQuery>(CreateShopListQuery.class);

	public CreateShopListQuery(CreateShopListRequest requestArgument) {
		super(ShopListApi.class, requestArgument);
	}

	public CreateShopListQuery(Parcel parcel) {
		super(parcel);
	}

	/**
	 * The parameter named response is the ShopListApi instance; this delegates to createShopList.
	 */
	@Override
	protected SingleQueryResponse runQuery(ShopListApi response, CreateShopListRequest request) {
		return response.createShopList(request);
	}
}
