/*
 * A categories provider that also exposes the presenter supplying its list items.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.items.list.CategoriesProvider;

public interface ProductsListScreen extends CategoriesProvider {

    ProductsListItemsProvider getPresenter();
}
