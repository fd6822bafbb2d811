/*
 * Holds the two section ids, left then right, that the comparison request is built from.
 */
package eu.pelravex.vas.product.comparison.model;

/**
 * Ids of the two products to compare.
 */
public class ProductsComparisonKey
{
  private long firstProductId;
  private long secondProductId;

  public ProductsComparisonKey(long firstProductId, long secondProductId)
  {
    this.firstProductId = firstProductId;
    this.secondProductId = secondProductId;
  }

  public long getFirstProductId()
  {
    return firstProductId;
  }

  public long getSecondProductId()
  {
    return secondProductId;
  }
}
