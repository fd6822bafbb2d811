/*
 * Supplies the categories path by asking the owning controller's activity for its products list
 * path on each call, so no path is kept here.
 */
package eu.pelravex.vas.categories.tree;

import eu.pelravex.vas.categories.CategoriesPath;

class ActivityCategoriesPathProvider implements eu.pelravex.vas.categories.CategoriesPathProvider {
	final CategoryMenuController owner;

	ActivityCategoriesPathProvider(CategoryMenuController owner) {
		this.owner = owner;
	}

	@Override
	public CategoriesPath getPath() {
		return owner.activity.getProductsList().getPath();
	}
}
