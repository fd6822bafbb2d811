/*
 * Network query for all shop lists. It sends a parameterless ShopListsRequest through
 * ShopListApi.getShopLists, using the cache time of the ShopLists data source type. Being
 * Parcelable, it can be carried in a Parcel and rebuilt from one.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class ShopListsQuery extends BaseNetworkQuery<ShopListsResult, ShopListApi, ShopListsRequest> {

	public ShopListsQuery() {
		super(ShopListApi.class, new ShopListsRequest(), VasDataSourceType.ShopLists.getCacheTime());
	}

	@Override
	protected ShopListsResult runQuery(ShopListApi api, ShopListsRequest request) {
		return api.getShopLists(request);
	}

	public static final Parcelable.Creator<ShopListsQuery> CREATOR = new GenericParcelableCreator<>(ShopListsQuery.class);

	protected ShopListsQuery(Parcel in) {
		super(in);
	}
}
