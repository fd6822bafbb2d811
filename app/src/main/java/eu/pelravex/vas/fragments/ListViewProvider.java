/*
 * Gives PaginatedAdapter the view of the list fragment's listController, read at each call rather
 * than captured once.
 */
package eu.pelravex.vas.fragments;

import android.view.View;

class ListViewProvider implements ViewProvider {
	final PaginatedListFragment listFragment;

	ListViewProvider(PaginatedListFragment listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public View getView() {
		return this.listFragment.listController.getView();
	}
}
