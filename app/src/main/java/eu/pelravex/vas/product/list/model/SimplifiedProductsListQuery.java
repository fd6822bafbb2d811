/*
 * Network query that builds a simplified products list request from context filter parameters and
 * runs it through ProductsListService. After fetching, it copies the request's EACtx parameter
 * onto the result so callers get it with the response. Instances rebuild from a Parcel through the
 * protected constructor and CREATOR.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class SimplifiedProductsListQuery extends BaseNetworkQuery<SimplifiedProductsListResult, ProductsListService, SimplifiedProductsListRequest>
{
	public static final Parcelable.Creator<SimplifiedProductsListQuery> CREATOR = new GenericParcelableCreator<>(SimplifiedProductsListQuery.class);

	protected SimplifiedProductsListQuery(Parcel in)
	{
		super(in);
	}

	public SimplifiedProductsListQuery(ContextFilterParameters filterParameters)
	{
		// The cache time comes from the SimplifiedProductsList data source type, the same type the
		// request queries.
		super(ProductsListService.class, SimplifiedProductsListRequest.create(filterParameters), VasDataSourceType.SimplifiedProductsList.getCacheTime());
	}

	@Override
	protected SimplifiedProductsListResult runQuery(ProductsListService api, SimplifiedProductsListRequest request)
	{
		final SimplifiedProductsListResult result = api.fetchSimplifiedProductsList(request);
		// A null result is returned unchanged; the context is copied only onto a non-null result.
		if (result != null)
		{
			final String eaContext = (String) request.getParameter("EACtx");
			result.setEaContext(eaContext);
		}
		return result;
	}
}
