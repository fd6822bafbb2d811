/*
 * Callback for loaded filtering tabs. It carries the id of the tab to select, which may be null,
 * and a listener to notify when a tab is picked.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.product.list.model.FilteringTab;

import java.util.List;

public interface FilteringTabsListener {

    void onTabsLoaded(List<FilteringTab> filteringTabs, Long selectedTabId, TabSelectionListener selectionListener);

    public interface TabSelectionListener {

        void onTabSelected(FilteringTab selectedTab);
    }
}
