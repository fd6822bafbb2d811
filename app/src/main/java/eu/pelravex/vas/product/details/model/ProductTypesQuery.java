/*
 * Network query for the list of product types; it takes no arguments and builds its own request,
 * cached for the ProductTypes data source's cache time.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class ProductTypesQuery extends BaseNetworkQuery<ProductTypesResult, ProductDetailsService, ProductTypesRequest> {
	public ProductTypesQuery() {
		// Every instance sends an identical request, so all type queries share one request shape.
		super(ProductDetailsService.class, new ProductTypesRequest(), VasDataSourceType.ProductTypes.getCacheTime());
	}

	/**
	 * Protected, so it is reached through the creator rather than by callers.
	 */
	protected ProductTypesQuery(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ProductTypesQuery> CREATOR = new GenericParcelableCreator<ProductTypesQuery>(ProductTypesQuery.class);

	@Override
	protected ProductTypesResult runQuery(ProductDetailsService service, ProductTypesRequest request) {
		// The service result is returned unchanged.
		return service.fetchProductTypes(request);
	}

}
