/*
 * FragmentStatePagerAdapter that leaves its pages and tabs to a PagerTabController. The
 * constructor creates that controller, which hooks itself to the tab controller and the pager,
 * then attaches this adapter. getItem asks the matching tab item for a new fragment, which this
 * base class may destroy and request again as pages leave and return.
 */
package eu.pelravex.vas.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

public class FragmentStateTabPagerAdapter<T> extends FragmentStatePagerAdapter implements TabItemSink<T>
{
    private PagerTabController<T> pagerController;

    public FragmentStateTabPagerAdapter(FragmentManager fm, TabController<T> controller, ViewPager pager)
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
