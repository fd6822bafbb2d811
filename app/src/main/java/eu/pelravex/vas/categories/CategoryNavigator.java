/*
 * Routes category selections and back presses to a CategoriesPath that exists only after
 * initialize. Before that, selections are ignored, the current id is -1 and getPath returns null.
 */
package eu.pelravex.vas.categories;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.windows.Refreshable;

public class CategoryNavigator implements CategoryIdSource, CategoriesPathProvider {

	private CategoriesPath stack;

	@Override
	public long getCurrentCategoryId() {
		return (stack == null) ? -1 : stack.getCurrentCategoryId();
	}

	/**
	 * initializes category path stack
	 * @param defaultRootCategory root category; when <code>null</code>, a default root category is created
	 */
	public void initialize(StateRegistry restorableRegistry, Category defaultRootCategory, CategoryChangeListener listener) {
		stack = new CategoriesPath(listener, restorableRegistry, defaultRootCategory);
	}

	@Override
	public void onCategorySelected(Category category) {
		if (stack != null) {
			stack.navigate(category);
		}
	}

	public void backOrClose(Refreshable refreshable) {
		// refresh runs when there is no path yet, or when goBack reports that the path is already
		// at the root.
		if (stack == null || !stack.goBack()) {
			refreshable.refresh();
		}
	}

	@Override
	public CategoriesPath getPath() {
		return stack;
	}

}
