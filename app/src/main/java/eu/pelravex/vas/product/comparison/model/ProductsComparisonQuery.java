/*
 * A cached network query that calls ProductsComparisonService with the given request and returns
 * its result.
 */
package eu.pelravex.vas.product.comparison.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class ProductsComparisonQuery extends BaseNetworkQuery<ProductsComparisonResult, ProductsComparisonService, ProductsComparisonRequest>
{
  public static final Parcelable.Creator<ProductsComparisonQuery> CREATOR = new GenericParcelableCreator<ProductsComparisonQuery>(ProductsComparisonQuery.class);

  public ProductsComparisonQuery(Parcel source)
  {
    super(source);
  }

  public ProductsComparisonQuery(ProductsComparisonRequest request)
  {
    // The cache lifetime comes from the ProductsComparison data source type.
    super(ProductsComparisonService.class, request, VasDataSourceType.ProductsComparison.getCacheTime());
  }

  @Override
  protected ProductsComparisonResult runQuery(ProductsComparisonService restService, ProductsComparisonRequest request)
  {
    return restService.fetchComparison(request);
  }
}
