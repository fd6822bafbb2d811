/*
 * Forwards a click on a category row to the row's selected-category listener with that row's tree
 * node, and does nothing while no listener is set.
 */
package eu.pelravex.vas.categories.tree;

import android.view.View;

class CategoryItemClickListener implements View.OnClickListener {
	final CategoryListItem owner;

	CategoryItemClickListener(CategoryListItem owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.selectedListener != null) {
			owner.selectedListener.onCategorySelected(owner.getEntry());
		}
	}
}
