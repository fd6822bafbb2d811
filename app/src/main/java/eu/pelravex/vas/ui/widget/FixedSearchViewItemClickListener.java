/*
 * Clicking a row passes that row's item to the search view's setQuery, with true as the second
 * argument; items must be Strings, or the cast fails.
 */
package eu.pelravex.vas.ui.widget;

import android.view.View;
import android.widget.AdapterView;

class FixedSearchViewItemClickListener implements AdapterView.OnItemClickListener {
	final FixedSearchView searchView;

	FixedSearchViewItemClickListener(FixedSearchView view) {
		searchView = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		searchView.setQuery((String) parent.getItemAtPosition(position), true);
	}
}
