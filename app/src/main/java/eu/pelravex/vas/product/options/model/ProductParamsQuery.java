/*
 * Network query that fetches the parameters of a product variant. runQuery forwards the request to
 * ProductService.fetchParams, and the cache time comes from the ProductParams data source type.
 * The Parcel constructor and CREATOR let the query be restored after parcelling.
 */
package eu.pelravex.vas.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class ProductParamsQuery extends BaseNetworkQuery<ProductParamsResult, ProductService, ProductParamsRequest> {
	public static final Parcelable.Creator<ProductParamsQuery> CREATOR = new GenericParcelableCreator<>(ProductParamsQuery.class);
	
	protected ProductParamsQuery(Parcel in) {
		super(in);
	}

	public ProductParamsQuery(ProductParamsRequest param) {
		super(ProductService.class, param, VasDataSourceType.ProductParams.getCacheTime());
	}

	@Override
	protected ProductParamsResult runQuery(ProductService service, ProductParamsRequest param) {
		return service.fetchParams(param);
	}

}
