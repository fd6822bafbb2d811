/*
 * A request, serialized as XML with root "rq", that asks the ProductsComparison data source for
 * two products.
 */
package eu.pelravex.vas.product.comparison.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class ProductsComparisonRequest extends Request
{
  private static final String FIRST_PRODUCT_ID = "Product1ID";
  private static final String SECOND_PRODUCT_ID = "Product2ID";
  public static final Parcelable.Creator<ProductsComparisonRequest> CREATOR = new GenericParcelableCreator<ProductsComparisonRequest>(ProductsComparisonRequest.class);

  public ProductsComparisonRequest(Parcel source)
  {
    super(source);
  }

  public ProductsComparisonRequest(ProductsComparisonKey key)
  {
    // The parameters map holds the key's first id under "Product1ID" and its second under
    // "Product2ID"; the data source type selects the comparison source.
    super(new GetDsQueryObject(new MapBuilder().put(FIRST_PRODUCT_ID, key.getFirstProductId()).put(SECOND_PRODUCT_ID, key.getSecondProductId()).getMap(),
        VasDataSourceType.ProductsComparison));
  }
}
