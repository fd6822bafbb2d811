/*
 * Sends the categories path back to its root on each click, fetching the path from the provider at
 * click time.
 */
package eu.pelravex.vas.categories.tree;

import android.view.View;

import eu.pelravex.vas.categories.CategoriesPathProvider;

public class MenuToggleClickListener implements View.OnClickListener {
	private CategoriesPathProvider categories;

	public MenuToggleClickListener(CategoriesPathProvider categories) {
		this.categories = categories;
	}

	@Override
	public void onClick(View v) {
		categories.getPath().goToRoot();
	}
}
