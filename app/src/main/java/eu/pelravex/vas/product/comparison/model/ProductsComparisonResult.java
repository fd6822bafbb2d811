/*
 * Result wrapper around a single ProductsComparison, with a creator so it can be passed through a
 * Parcel.
 */
package eu.pelravex.vas.product.comparison.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class ProductsComparisonResult extends SingleQueryResult<ProductsComparison>
{
  public static final Parcelable.Creator<ProductsComparisonResult> CREATOR = new GenericParcelableCreator<ProductsComparisonResult>(
      ProductsComparisonResult.class);

  public ProductsComparisonResult()
  {
  }

  public ProductsComparisonResult(Parcel in)
  {
    super(in);
  }
}
