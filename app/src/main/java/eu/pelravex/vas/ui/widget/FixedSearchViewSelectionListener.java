/*
 * Item-selection callbacks for the search view with empty bodies, so selecting a row or losing the
 * selection has no effect.
 */
package eu.pelravex.vas.ui.widget;

import android.view.View;
import android.widget.AdapterView;

class FixedSearchViewSelectionListener implements AdapterView.OnItemSelectedListener {
	final FixedSearchView searchView;

	FixedSearchViewSelectionListener(FixedSearchView view) {
		searchView = view;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
