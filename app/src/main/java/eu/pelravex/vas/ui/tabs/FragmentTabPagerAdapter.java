/*
 * FragmentPagerAdapter that leaves its pages and tabs to a PagerTabController, set up in the
 * constructor and attached to the pager. getItem creates the tab item's fragment; this base class
 * keeps created fragments in the fragment manager, so it normally asks once per position.
 */
package eu.pelravex.vas.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

public class FragmentTabPagerAdapter<T> extends FragmentPagerAdapter implements TabItemSink<T>
{
    private PagerTabController<T> pagerController;

    public FragmentTabPagerAdapter(FragmentManager fm, TabController<T> controller, ViewPager pager)
    {
        super(fm);
        this.pagerController = new PagerTabController<T>(controller, pager);
        pagerController.setPagerAdapter(this);
    }

    @Override
    public void addItem(TabItem<T> item)
    {
        pagerController.addItem(item);
    }

    @Override
    public int getCount()
    {
        return pagerController.getCount();
    }

    @Override
    public Fragment getItem(int position)
    {
        return pagerController.getFragment(position);
    }
}
