package eu.pelravex.vas.product.comparison;

import java.util.Collection;

/**
 * Receives the products to compare.
 */
public interface ComparedProductsConsumer
{
  /**
   * The wildcard accepts collections of any ComparedProduct subtype.
   */
  void setProducts(Collection<? extends ComparedProduct> products);
}
