/*
 * Network query that fetches the products of one shop list. It builds a ShopListProductsRequest
 * from the id and, when the base query runs it, sends that request through
 * ShopListApi.getShopListProducts. Its cache time comes from the ShopList data source type.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

/**
 * Returns products from shop list.
 * 
 */
public class ShopListProductsQuery extends BaseNetworkQuery<ShopListProductsResult, ShopListApi, ShopListProductsRequest> {

	/**
	 * The argument is used as the shop list id inside the request, not as a shop id.
	 */
	public ShopListProductsQuery(long shopId) {
		super(ShopListApi.class, new ShopListProductsRequest(shopId), VasDataSourceType.ShopList.getCacheTime());
	}

	@Override
	protected ShopListProductsResult runQuery(ShopListApi api, ShopListProductsRequest request) {
		return api.getShopListProducts(request);
	}

	public static final Parcelable.Creator<ShopListProductsQuery> CREATOR = new GenericParcelableCreator<>(ShopListProductsQuery.class);

	public ShopListProductsQuery(Parcel in) {
		super(in);
	}
}
