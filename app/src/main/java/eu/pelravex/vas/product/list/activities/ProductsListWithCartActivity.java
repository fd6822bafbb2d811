package eu.pelravex.vas.product.list.activities;

import eu.pelravex.vas.categories.tree.CategoryMenuController;

/**
 * The basic version of {@link AbsProductsListWithCartActivity}, which uses
 * {@link CategoryMenuController}.
 */
public class ProductsListWithCartActivity extends AbsProductsListWithCartActivity
{

	/**
	 * Contained products list menu controller.
	 */
	@Override
	protected ProductsListController popBackStack()
	{
		// Builds a new category menu controller on each call, with no details pane.
		return new CategoryMenuController(this);
	}

}
