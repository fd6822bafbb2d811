/*
 * Once the list reports that it is at its bottom, fixes its layout height to the bottom edge of
 * the last visible child and lays it out again; a list without layout params is skipped.
 */
package eu.pelravex.vas.ui.widget;

import android.view.ViewGroup;

class MaximumSizeListHeightUpdater implements Runnable {
	final MaximumSizeListView listView;

	MaximumSizeListHeightUpdater(MaximumSizeListView view) {
		listView = view;
	}

	@Override
	public void run() {
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		if (params != null && listView.isAtBottom()) {
			params.height = listView.getLastVisibleChild().getBottom();
			listView.requestLayout();
		}
	}
}
