package eu.pelravex.vas.ui.widget;

/**
 * Shrinks the list to end at its last item's bottom edge. Child indices count from the first
 * visible position, not from the adapter start.
 */
class ExpandableListHeightUpdater implements Runnable {
	final ExpandableListView listView;

	ExpandableListHeightUpdater(ExpandableListView view) {
		this.listView = view;
	}

	@Override
	public void run() {
		int lastVisibleIndex = listView.getLastVisiblePosition();
		if (lastVisibleIndex == listView.getCount() - 1) {
			listView.getLayoutParams().height = listView.getChildAt(lastVisibleIndex - listView.getFirstVisiblePosition()).getBottom();
			listView.invalidate();
		}
	}
}
