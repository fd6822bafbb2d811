/*
 * When the last adapter item is on screen, sets the list's layout height to the bottom edge of
 * that item's view and requests layout; otherwise it does nothing.
 */
package eu.pelravex.vas.ui.widget;

import android.view.View;

class ExpandableListHeightUpdater implements Runnable {
	final ExpandableListView listView;

	ExpandableListHeightUpdater(ExpandableListView view) {
		this.listView = view;
	}

	@Override
	public void run() {
		int lastVisibleIndex = listView.getLastVisiblePosition();
		if (lastVisibleIndex == listView.getCount() - 1) {
			// Subtracting the first visible position turns an adapter position into a child index:
			// 7 - 3 = 4.
			View lastChild = listView.getChildAt(lastVisibleIndex - listView.getFirstVisiblePosition());
			if (lastChild == null) {
				return;
			}
			listView.getLayoutParams().height = lastChild.getBottom();
			listView.requestLayout();
		}
	}
}
