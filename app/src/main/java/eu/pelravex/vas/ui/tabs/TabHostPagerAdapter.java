/*
 * Pager adapter that pairs a TabHost with a ViewPager without a separate controller. Each added
 * tab gets empty TabHost content, while its real page view comes from a TabContentFactory held in
 * a TabPageHolder, the key the pager tracks for that page. Selecting a page sets the current tab,
 * and a tab change sets the pager's current item, so the two stay on the same index.
 */
package eu.pelravex.vas.ui.tabs;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

public class TabHostPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener
{
    private TabHost tabHost;
    private List<TabPageHolder> entries = new ArrayList<TabPageHolder>();
    private Context context;
    private ViewPager viewPager;

    /**
     * Page key: the factory that makes the page view and the view now shown, which is null while
     * the page is not instantiated.
     */
    private static class TabPageHolder
    {
        private TabHost.TabContentFactory factory;
        private View view;

        private TabPageHolder(TabHost.TabContentFactory factory)
        {
            setFactory(factory);
        }

        public TabHost.TabContentFactory getFactory()
        {
            return factory;
        }

        public void setView(View view)
        {
            this.view = view;
        }

        public void setFactory(TabHost.TabContentFactory factory)
        {
            this.factory = factory;
        }

        public View getView()
        {
            return view;
        }
    }

    public TabHostPagerAdapter(TabHost tabHost, ViewPager viewPager, Context context)
    {
        // The constructor registers this object on both widgets, so none of the arguments may be
        // null.
        if (tabHost == null || viewPager == null || context == null)
        {
            throw new IllegalArgumentException("Arguments cannot be null.");
        }
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.context = context;

        this.tabHost.setOnTabChangedListener(this);
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, TabHost.TabContentFactory factory)
    {
        // With a null tabSpec only a page is added, no tab.
        if (tabHost != null && tabSpec != null)
        {
            tabSpec.setContent(new EmptyTabContentFactory(context));
            tabHost.addTab(tabSpec);
        }
        entries.add(new TabPageHolder(factory));
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        TabPageHolder holder = entries.get(position);
        container.removeView(holder.getView());
        holder.setView(null);
    }

    @Override
    public int getCount()
    {
        return entries.size();
    }

    @Override
    public int getItemPosition(Object object)
    {
        // Gives the holder's current index; anything else, or a holder no longer listed, yields
        // -1, which is PagerAdapter.POSITION_UNCHANGED.
        return object instanceof TabPageHolder ? entries.indexOf(object) : -1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        TabPageHolder holder = entries.get(position);
        // A new view is built each time the page is instantiated and is dropped again in
        // destroyItem.
        View v = holder.getFactory().createTabContent("");
        holder.setView(v);
        container.addView(v);
        return holder;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Matches by identity against the holder's current view.
        return ((TabPageHolder) object).getView() == view;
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
        this.tabHost.setCurrentTab(position);
    }

    @Override
    public void onTabChanged(String tabId)
    {
        final int position = this.tabHost.getCurrentTab();
        viewPager.setCurrentItem(position);
    }
}
