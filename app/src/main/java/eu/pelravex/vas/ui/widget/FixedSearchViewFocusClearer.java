/*
 * Runnable that clears the search view's focus, but only while the view holds it.
 */
package eu.pelravex.vas.ui.widget;

class FixedSearchViewFocusClearer implements Runnable {
	final FixedSearchView searchView;

	FixedSearchViewFocusClearer(FixedSearchView view) {
		searchView = view;
	}

	@Override
	public void run() {
		if (searchView.hasFocus()) {
			searchView.clearFocus();
		}
	}
}
