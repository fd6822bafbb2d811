/*
 * Runnable that triggers the list's refreshLayout when it runs.
 */
package eu.pelravex.vas.ui.widget;

class MaximumSizeListRefresher implements Runnable {
	final MaximumSizeListView listView;

	MaximumSizeListRefresher(MaximumSizeListView view) {
		listView = view;
	}

	@Override
	public void run() {
		listView.refreshLayout();
	}
}
