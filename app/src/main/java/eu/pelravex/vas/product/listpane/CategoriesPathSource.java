/*
 * Supplies the category path by reading it from the pane's activity product list on every call,
 * with no caching.
 */
package eu.pelravex.vas.product.listpane;

import eu.pelravex.vas.categories.CategoriesPath;
import eu.pelravex.vas.categories.CategoriesPathProvider;

class CategoriesPathSource implements CategoriesPathProvider {
	final ProductsListPane pane;

	CategoriesPathSource(ProductsListPane pane) {
		this.pane = pane;
	}

	@Override
	public CategoriesPath getPath() {
		return pane.getListActivity().getProductsList().getPath();
	}
}
