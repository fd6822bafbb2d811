/*
 * Network query that fetches a product description through the shared product service, using the
 * description request as the call body and the cache time set for the ProductDescription data
 * source.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class ProductDescriptionQuery extends BaseNetworkQuery<ProductDescriptionResult, ProductDetailsService, ProductDescriptionRequest> {
	public ProductDescriptionQuery(ProductDescriptionRequest request) {
		// The cache lifetime comes from the data source type, so changing that type's cache time
		// changes how long description results are reused.
		super(ProductDetailsService.class, request, VasDataSourceType.ProductDescription.getCacheTime());
	}

	public ProductDescriptionQuery(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ProductDescriptionQuery> CREATOR = new GenericParcelableCreator<ProductDescriptionQuery>(ProductDescriptionQuery.class);

	@Override
	protected ProductDescriptionResult runQuery(ProductDetailsService service, ProductDescriptionRequest request) {
		// The service result is returned unchanged, including null.
		return service.fetchProductDescription(request);
	}
}
