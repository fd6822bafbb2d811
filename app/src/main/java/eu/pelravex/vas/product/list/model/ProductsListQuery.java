/*
 * A paginated query that fetches product list results from ProductsListService for a
 * ProductsListRequest. Its cache time comes from the ProductsListContent data source type. A
 * logging tag is stored as the id of that data source's query inside the request.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.list.pagination.PaginatedQuery;
import eu.pelravex.vas.logging.LoggedRequest;
import eu.pelravex.vas.model.VasDataSourceType;

/**
 * A class that contains query for products service for the search criteria encapsulated by
 * {@link ProductsListRequest}.
 */
public class ProductsListQuery extends PaginatedQuery<ProductsListResult, ProductsListService, ProductsListRequest>
		implements LoggedRequest {
	public static final Parcelable.Creator<ProductsListQuery> CREATOR = new GenericParcelableCreator<ProductsListQuery>(ProductsListQuery.class);

	public ProductsListQuery(Parcel in) {
		super(in);
	}

	public ProductsListQuery(ProductsListRequest request, ProductsListResult result) {
		// The cache lifetime is taken from the data source type, so every products list query
		// shares one cache time.
		super(ProductsListService.class, request, VasDataSourceType.ProductsListContent.getCacheTime(), result);
	}

	@Override
	protected ProductsListResult fetch(ProductsListService service, ProductsListRequest query) {
		// This is the only place the service is called; paging and caching are handled by
		// PaginatedQuery.
		return service.fetchProductsList(query);
	}

	/**
	 * Looks up the query by the ProductsListContent source name and sets its id to the tag. The
	 * cast assumes the stored request is a ProductsListRequest that contains such a query.
	 */
	@Override
	public void setTag(String tag) {
		((ProductsListRequest) getRequest()).getQuery(VasDataSourceType.ProductsListContent.getName()).setId(tag);
	}
}
