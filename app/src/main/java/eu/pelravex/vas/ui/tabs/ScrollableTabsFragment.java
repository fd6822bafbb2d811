/*
 * Fragment showing a list model as swipeable pages with a title indicator. onActivityCreated
 * builds the subclass's pager adapter on the child fragment manager and attaches it to the
 * inflated tabs widget. setModel, which needs that adapter, then feeds it the model's data. The
 * current page is captured on pause, saved to and restored from the bundle, and applied again on
 * start.
 */
package eu.pelravex.vas.ui.tabs;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TitlePageIndicator;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.fragments.HelperBackedFragment;
import eu.pelravex.vas.model.ListDataProvider;
import eu.pelravex.vas.style.TitlePageIndicatorStyle;
import eu.pelravex.vas.ui.widget.ScrollableTabsWidget;

public abstract class ScrollableTabsFragment<T> extends HelperBackedFragment
{
    private static final String CURRENT_TAB = "ScrollableTabsFragment.CURRENT_TAB";
    private ListDataProvider<T> model;
    private FragmentListPagerAdapter<T> adapter;
    private int currentTab;

    private ScrollableTabsWidget tabsWidget()
    {
        return (ScrollableTabsWidget) getView().findViewById(R.id.contentContainer);
    }

    @Override
    public boolean hasCustomContent()
    {
        return model != null && !CollectionUtils.isEmpty(model.getData());
    }

    protected abstract FragmentListPagerAdapter<T> createPagerAdapter(FragmentManager fm);

    @Override
    public void initState(Bundle savedInstanceState)
    {
        // No default is given, so a missing key yields 0, the first page.
        this.currentTab = savedInstanceState.getInt(CURRENT_TAB);
    }

    protected void setModel(ListDataProvider<T> model)
    {
        this.model = model;
        // Requires setupTabs to have run, as adapter is null before it.
        setContentVisible(true);
        adapter.setItems(model.getData());
    }

    protected FragmentListPagerAdapter<T> getPagerAdapter()
    {
        return adapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.scrollable_tabs_window, container, false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        this.currentTab = tabsWidget().getViewPager().getCurrentItem();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_TAB, this.currentTab);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Page 0 needs no restore, and an index beyond the pages present is kept for a later
        // start. A saved 3, for example, is applied once the adapter has at least 4 pages, then
        // reset to 0 so later starts do not jump back.
        if (adapter.getCount() > this.currentTab && this.currentTab > 0)
        {
            tabsWidget().getViewPager().setCurrentItem(this.currentTab);
            this.currentTab = 0;
        }
    }

    protected void setupTabs()
    {
        adapter = createPagerAdapter(getChildFragmentManager());

        ScrollableTabsWidget tabsWidget = tabsWidget();
        tabsWidget.setAdapter(adapter);
        TitlePageIndicator tabIndicator = tabsWidget.getTabIndicator();
        getStyleSheet().child("PagerIndicator").getStyleable(TitlePageIndicatorStyle.class).apply(tabIndicator);
    }
}
