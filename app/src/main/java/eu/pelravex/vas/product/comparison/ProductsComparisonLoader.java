/*
 * Turns a ProductsComparisonKey passed as the request parameter into a network query for the
 * comparison data.
 */
package eu.pelravex.vas.product.comparison;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.product.comparison.model.ProductsComparisonKey;
import eu.pelravex.vas.product.comparison.model.ProductsComparisonQuery;
import eu.pelravex.vas.product.comparison.model.ProductsComparisonRequest;

public class ProductsComparisonLoader extends RequestOperation
{
  public ProductsComparisonLoader(Loader loader, ContextInfoProvider componentsProvider)
  {
    super(loader, componentsProvider);
  }

  protected ProductsComparisonQuery buildQuery(ProductsComparisonKey key)
  {
    return new ProductsComparisonQuery(new ProductsComparisonRequest(key));
  }

  @Override
  protected ContextAware createRequest(Object parameter)
  {
    // The parameter must be a ProductsComparisonKey; any other type fails the cast with a
    // ClassCastException.
    return buildQuery((ProductsComparisonKey) parameter);
  }
}
