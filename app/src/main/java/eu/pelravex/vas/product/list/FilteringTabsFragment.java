/*
 * Shows the filter tabs in a TabHost. Each tab is tagged with its filter id as text, and tabsByTag
 * maps every tag back to its tab for FilteringTabChangeListener. onTabsLoaded removes the old tabs
 * and map entries before the parent repopulates them. The change listener is detached while tabs
 * are added and the current tab is set, then reattached.
 */
package eu.pelravex.vas.product.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.actionbarsherlock.app.SherlockFragment;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.product.list.FilteringTabsListener.TabSelectionListener;
import eu.pelravex.vas.product.list.model.FilteringTab;
import eu.pelravex.vas.ui.tabs.EmptyTabContentFactory;
import eu.pelravex.vas.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilteringTabsFragment extends ProductsListFilteringFragment {
	private TabHost tabHost;
	/**
	 * Package-private so that FilteringTabChangeListener can read it. It is filled only by
	 * populateTabs and cleared by onTabsLoaded.
	 */
	Map<String, FilteringTab> tabsByTag = new HashMap<String, FilteringTab>();

	public static FilteringTabsFragment create(SherlockFragment parentFragment) {
		FilteringTabsFragment fragment = new FilteringTabsFragment();
		return attachFragment(parentFragment, fragment);
	}

	private void setTabChangeListener(TabSelectionListener tabSelectionListener) {
		tabHost.setOnTabChangedListener(new FilteringTabChangeListener(this, tabSelectionListener));
	}

	@Override
	protected void populateTabs(List<FilteringTab> filterTabs, TabSelectionListener tabSelectionListener, Long filterId) {
		tabHost.setVisibility(View.VISIBLE);
		tabHost.setOnTabChangedListener(null);
		int counter = 0;
		int selectedPosition = 0;
		for (FilteringTab value : filterTabs) {
			// For example, filter id 42 gives the tag "42". Two tabs with the same id would share
			// one map entry, and the later tab would replace the earlier one.
			String tag = "" + value.getFilterId();

			TabHost.TabSpec spec = tabHost.newTabSpec(tag)
					.setIndicator(ViewUtils.createTabIndicator(value.getTitle(), getActivity(), getBaseActivity().getWindowStyle()));

			spec.setContent(new EmptyTabContentFactory(getActivity()));

			tabHost.addTab(spec);
			// The last matching tab wins. If none matches, the first tab stays selected.
			if (isTabMatching(filterId, value)) {
				selectedPosition = counter;
			}
			counter++;
			tabsByTag.put(tag, value);
		}
		// Set before the listener is attached, so the initial tab is not reported as a change.
		tabHost.setCurrentTab(selectedPosition);
		setTabChangeListener(tabSelectionListener);
	}

	@Override
	public void onTabsLoaded(List<FilteringTab> filteringTabs, Long filterId, TabSelectionListener tabSelectionListener) {
		tabHost.clearAllTabs();
		tabsByTag.clear();
		super.onTabsLoaded(filteringTabs, filterId, tabSelectionListener);
	}

	@Override
	protected int getLayoutId() {
		return AppResourceIds.LayoutIds.products_list_tabs_filtering_parent;
	}

	@Override
	protected void onEmpty() {
		tabHost.setVisibility(View.GONE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
		// TabHost requires setup before tabs are added when it is not hosted by a TabActivity.
		tabHost.setup();
		super.onViewCreated(view, savedInstanceState);
	}
}
