/*
 * Exposes a source of category ids and accepts a products-list contract as its listener.
 */
package eu.pelravex.vas.items.list;

import eu.pelravex.vas.categories.CategoryIdSource;
import eu.pelravex.vas.product.list.ProductsListContract;

public interface CategoriesAccess {
	CategoryIdSource getCategories();

	void setListener(ProductsListContract listener);
}
