/*
 * Keeps the list's shared childrenHeight as a running sum of child heights plus one divider per
 * child, and caps the list's maximum height at that sum after every add or remove.
 */
package eu.pelravex.vas.ui.widget;

import android.view.View;
import android.view.ViewGroup;

class ExpandableListHeightTracker implements ViewGroup.OnHierarchyChangeListener {
	final ExpandableListView listView;

	ExpandableListHeightTracker(ExpandableListView view) {
		listView = view;
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		child.measure(0, 0);
		listView.childrenHeight -= child.getMeasuredHeight() + listView.getDividerHeight();
		listView.setMaxHeight(listView.childrenHeight);
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		child.measure(0, 0);
		// Measuring with spec 0 gives the child's unconstrained height, so a 40 px row with a 2 px
		// divider adds 42.
		listView.childrenHeight += child.getMeasuredHeight();
		listView.childrenHeight += listView.getDividerHeight();
		listView.setMaxHeight(listView.childrenHeight);
	}
}
