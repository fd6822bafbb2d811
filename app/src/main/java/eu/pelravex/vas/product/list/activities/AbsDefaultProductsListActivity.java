/*
 * Supplies a cart-free products list by building the standard presenter from the category,
 * compared-products consumer and tree that the base activity passes in.
 */
package eu.pelravex.vas.product.list.activities;

import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.tree.CategoriesTreeView;
import eu.pelravex.vas.product.buttons.CartButtonProvider;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.list.ProductsListPresenter;
import eu.pelravex.vas.product.list.ProductsListPresenterBase;

/**
 * Default products list which does not use the cart.
 */
public abstract class AbsDefaultProductsListActivity extends NoCartProductsListActivity {

	@Override
	protected ProductsListPresenterBase createProductsList(Category category, ComparedProductsConsumer consumer,
			CategoriesTreeView categoryTree) {
		// This activity fills two of the presenter's arguments. The cart button provider is built
		// from the same controller, window caller and window style.
		return new ProductsListPresenter(getController(), this, consumer, category, this, getWindowStyle(),
				CartButtonProvider.create(getController(), getWindowCaller(), getWindowStyle()));
	}
}
