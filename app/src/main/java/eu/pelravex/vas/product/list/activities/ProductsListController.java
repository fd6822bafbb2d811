/*
 * Contract for the controller to which a products list activity delegates its category menu,
 * container visibility, back handling and clearing.
 */
package eu.pelravex.vas.product.list.activities;

import eu.pelravex.vas.categories.tree.CategoriesMenuView;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;

/**
 * Common contained products list controller.
 */
public interface ProductsListController extends ComparedProductsConsumer {

	CategoriesMenuView getCategoryTree();

	/**
	 * The activity also uses this as its loading indicator.
	 */
	void setContainerVisible(boolean visible);

	void showCategories();

	/**
	 * Handles the back button.
	 */
	boolean handleBack();

	void findCurrentFragment();

	void clear();
}
