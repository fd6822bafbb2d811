/*
 * View side of the category loading state, asked to show or hide its loading indicator.
 */
package eu.pelravex.vas.product.list;

public interface ProductsListLoadingView {

    void showLoading();

    void hideLoading();
}
