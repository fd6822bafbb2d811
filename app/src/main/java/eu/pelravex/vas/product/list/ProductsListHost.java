/*
 * A product list screen that also exposes its cart-aware list view.
 */
package eu.pelravex.vas.product.list;

public interface ProductsListHost extends ProductsListScreen{
	CartProductsListView getCartView();
}
