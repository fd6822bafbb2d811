/*
 * Keeps the list's shared listOffset as a running total of child heights plus dividers and passes
 * it to setBottomPosition after each change.
 */
package eu.pelravex.vas.ui.widget;

import android.view.View;
import android.view.ViewGroup;

class MaximumSizeListHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
	final MaximumSizeListView listView;

	MaximumSizeListHierarchyListener(MaximumSizeListView view) {
		listView = view;
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		// An added child has not been laid out yet, so its height comes from an unconstrained
		// measure.
		child.measure(0, 0);
		listView.listOffset += child.getMeasuredHeight();
		listView.listOffset += listView.getDividerHeight();
		listView.setBottomPosition(listView.listOffset);
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		child.getHeight();
		// A removed child is counted with its laid-out height.
		listView.listOffset -= child.getHeight();
		listView.listOffset -= listView.getDividerHeight();
		listView.setBottomPosition(listView.listOffset);
	}
}
