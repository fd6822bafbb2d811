/*
 * Network query that fetches the shop-list apps through ShopListApi as a ShopListEmbAppsResult.
 * The constructor builds its own argument-less request, and runQuery supplies the API call. The
 * Parcel constructor with CREATOR lets it be parceled.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class ShopListEmbAppsQuery extends BaseNetworkQuery<ShopListEmbAppsResult, ShopListApi, ShopListEmbAppsRequest> {

	public static final Parcelable.Creator<ShopListEmbAppsQuery> CREATOR = new GenericParcelableCreator<ShopListEmbAppsQuery>(ShopListEmbAppsQuery.class);

	public ShopListEmbAppsQuery() {
		// Unlike the other shop-list queries here, this passes a cache time taken from
		// VasDataSourceType.ShopListEmbApps.
		super(ShopListApi.class, new ShopListEmbAppsRequest(), VasDataSourceType.ShopListEmbApps.getCacheTime());
	}

	public ShopListEmbAppsQuery(Parcel parcel) {
		super(parcel);
	}

	@Override
	protected ShopListEmbAppsResult runQuery(ShopListApi response, ShopListEmbAppsRequest request) {
		return response.getShopListEmbApps(request);
	}

}
