/*
 * Clicking a suggestion puts its text into the anchor field and moves the cursor past the last
 * character; the item must be non-null.
 */
package eu.pelravex.vas.ui.widget;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener {
	final FixedSearchView.SuggestionAdapter adapter;
	final int position;

	SuggestionClickListener(FixedSearchView.SuggestionAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String s = adapter.getItem(position);
		adapter.anchorField.setText(s);
		adapter.anchorField.setSelection(s.length());
	}
}
