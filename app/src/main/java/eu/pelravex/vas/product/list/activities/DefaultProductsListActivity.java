package eu.pelravex.vas.product.list.activities;

import eu.pelravex.vas.categories.tree.CategoryMenuController;

/**
 * Basic version of {@link AbsDefaultProductsListActivity}, which uses
 * {@link CategoryMenuController}.
 */
public class DefaultProductsListActivity extends AbsDefaultProductsListActivity
{

	/**
	 * Default contained products list menu controller.
	 */
	@Override
	protected ProductsListController popBackStack()
	{
		// Builds a new category menu controller on each call. There is no details pane.
		return new CategoryMenuController(this);
	}

}
