/*
 * Keeps a tab controller and a ViewPager in step. A page swipe selects the tab at the same index,
 * and a tab choice reaches selectPage and sets the pager's current item. Tab items are stored in
 * the order they were added, so tab and page indexes match, and each one supplies the fragment for
 * its page.
 */
package eu.pelravex.vas.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class PagerTabController<T> implements ViewPager.OnPageChangeListener, PageSelectionListener, TabItemSink<T>
{
    private final TabController<T> controller;
    private final ViewPager pager;
    private final List<TabItem> items = new ArrayList<TabItem>();
    private PagerAdapter pagerAdapter;

    public PagerTabController(TabController<T> controller, ViewPager pager)
    {
        this.controller = controller;
        this.pager = pager;

        this.controller.setListener(this);
        this.pager.setOnPageChangeListener(this);
    }

    public int getCount()
    {
        return items.size();
    }

    public Fragment getFragment(int position)
    {
        // Creates a new fragment on each call; position must be below getCount.
        return items.get(position).createFragment();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        controller.select(position);
    }

    /**
     * Must be called before addItem, which notifies this adapter.
     */
    public void setPagerAdapter(PagerAdapter adapter)
    {
        this.pagerAdapter = adapter;
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void addItem(TabItem<T> item)
    {
        controller.addTab(item.getTab());
        items.add(item);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectPage(int index)
    {
        pager.setCurrentItem(index);
    }
}
