/*
 * Refresh that restarts paging: it requests page 1, empties the adapter, then lets the subclass
 * reload. Clearing first keeps old pages out of the new first page.
 */
package eu.pelravex.vas.fragments;

import eu.pelravex.vas.base.Refreshable;

public abstract class PagingResetCallback implements Refreshable {
	private PaginatedListFragment listFragment;

	public PagingResetCallback(PaginatedListFragment listFragment) {
		this.listFragment = listFragment;
	}

	@Override
	public void refresh() {
		listFragment.setRequestedPage(1);
		listFragment.getAdapter().clearItems();
		reloadContent();
	}

	/**
	 * Method should reload content which is depending on pagination.
	 */
	protected abstract void reloadContent();
}
