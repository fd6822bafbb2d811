/*
 * A parent fragment that hosts a product list fragment in a child container and receives loaded
 * filtering tabs to turn into tab UI. Subclasses attach the child with attachFragment before the
 * view is created, supply the layout, and decide how tabs are populated or what happens when there
 * are none. Options-menu callbacks and back presses are forwarded to the child. After a restore,
 * the child is found again by tag instead of being added a second time.
 */
package eu.pelravex.vas.product.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.fragments.ActivityAwareFragment;
import eu.pelravex.vas.fragments.BackHandler;
import eu.pelravex.vas.product.list.model.FilteringTab;

import java.util.List;

public abstract class ProductsListFilteringFragment extends ActivityAwareFragment implements BackHandler, FilteringTabsListener {

    /**
     * Tag used both to add the child fragment and to find it again after the state is restored.
     */
    private static final String PRODUCTS_LIST_FRAGMENT = "ProductsListFilteringParentFragment.PRODUCTS_LIST_FRAGMENT";
    /**
     * Set by attachFragment for a new instance, or looked up by tag in onViewCreated after
     * recreation.
     */
    private SherlockFragment listFragment;

    protected static <T extends ProductsListFilteringFragment> T attachFragment(SherlockFragment containedFragment, T parentFragment) {
        ((ProductsListFilteringFragment) parentFragment).listFragment = containedFragment;
        return parentFragment;
    }

    private boolean isDefaultTab(Long selectedTabId, FilteringTab filteringTab2) {
        // With no stored selection, the tab marked as checked counts as the default.
        return selectedTabId == null && filteringTab2.isChecked();
    }

    private boolean isSelectedTab(Long selectedTabId, FilteringTab filteringTab2) {
        // Compares by value: the boxed id is unboxed, so a selection of 7 matches a tab whose
        // filter id is 7.
        return selectedTabId != null && filteringTab2.getFilterId() == selectedTabId.longValue();
    }

    private boolean isFragmentAdded() {
        // Menu calls are forwarded only when the child exists and is attached.
        return listFragment != null && listFragment.isAdded();
    }

    protected abstract void populateTabs(List<FilteringTab> filteringTabs, TabSelectionListener selectionListener, Long selectedTabId);

    @Override
    public void onTabsLoaded(List<FilteringTab> filteringTabs, Long selectedTabId, TabSelectionListener selectionListener) {
        // Lists that CollectionUtils reports as empty go to onEmpty, so populateTabs runs only
        // when there are tabs.
        if (CollectionUtils.isEmpty(filteringTabs)) {
            onEmpty();
        } else {
            populateTabs(filteringTabs, selectionListener, selectedTabId);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void onEmpty();

    protected boolean isTabMatching(Long selectedTabId, FilteringTab filteringTab) {
        // Example: with selectedTabId null, a tab whose isChecked is true matches. With
        // selectedTabId 3, only the tab with filter id 3 matches, whatever its checked flag.
        return isSelectedTab(selectedTabId, filteringTab) || isDefaultTab(selectedTabId, filteringTab);
    }

    protected int getContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the system calls the options-menu callbacks that this fragment forwards to the
        // child.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (isFragmentAdded()) {
            listFragment.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (isFragmentAdded()) {
            listFragment.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public boolean consumeBackPress() {
        // The back press is consumed only if the child is a BackHandler and reports that it took
        // this press; a null child yields false.
        return listFragment instanceof BackHandler && ((BackHandler) listFragment).consumeBackPress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation the attached child is added. After recreation the fragment manager has
        // already restored the child, so the field is read back by tag instead of adding a
        // duplicate.
        if (savedInstanceState == null) {
            // attachFragment must have run first. commit only schedules the transaction, so the
            // child is not yet added when this returns.
            getChildFragmentManager().beginTransaction().add(getContainerId(), listFragment, PRODUCTS_LIST_FRAGMENT).commit();
        } else {
            listFragment = (SherlockFragment) getChildFragmentManager().findFragmentByTag(PRODUCTS_LIST_FRAGMENT);
        }
    }
}
