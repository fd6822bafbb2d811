/*
 * Joins cart observation with list item supply for cart-aware product lists.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.cart.CartObservableProvider;

public interface CartProductsListView extends CartObservableProvider, ProductsListItemsProvider{

}
