/*
 * Turns a TabHost tab change into a TabSelectionListener call by looking up the FilteringTab
 * stored under the tab's tag in the owning fragment's tabsByTag.
 */
package eu.pelravex.vas.product.list;

import android.widget.TabHost;

import eu.pelravex.vas.product.list.FilteringTabsListener.TabSelectionListener;
import eu.pelravex.vas.product.list.model.FilteringTab;

class FilteringTabChangeListener implements TabHost.OnTabChangeListener {
	final FilteringTabsFragment owner;
	final TabSelectionListener tabSelectionListener;

	FilteringTabChangeListener(FilteringTabsFragment parentFragment, TabSelectionListener tabSelectionListener) {
		this.owner = parentFragment;
		this.tabSelectionListener = tabSelectionListener;
	}

	@Override
	public void onTabChanged(String tabId) {
		// The tag is the filter id as text. A tag missing from the map gives a null tab, which is
		// passed on as is.
		FilteringTab tab = owner.tabsByTag.get(tabId);
		tabSelectionListener.onTabSelected(tab);
	}
}
