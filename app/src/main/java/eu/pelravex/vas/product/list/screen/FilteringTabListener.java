/*
 * Turns a chosen filter tab into a new load of the owner's list: the tab's filter id is stored in
 * the owner's params, then the owner's refresh task is run.
 */
package eu.pelravex.vas.product.list.screen;

import eu.pelravex.vas.product.list.FilteringTabsListener;
import eu.pelravex.vas.product.list.ProductsListParams;
import eu.pelravex.vas.product.list.model.FilteringTab;

/**
 * Applies a chosen filter tab to the owner's list.
 */
class FilteringTabListener implements FilteringTabsListener.TabSelectionListener {
    /**
     * The owner creates one instance in a field initializer, passing itself.
     */
    final AbstractProductsListFragment owner;

    FilteringTabListener(AbstractProductsListFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onTabSelected(FilteringTab tab) {
        ((ProductsListParams) owner.getParams()).setFilteringTabId(Long.valueOf(tab.getFilterId()));
        owner.getRefreshTask().refresh();
    }
}
