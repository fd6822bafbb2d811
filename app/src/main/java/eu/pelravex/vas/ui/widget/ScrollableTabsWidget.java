/*
 * A vertical layout that inflates a title indicator and a ViewPager and ties them to one
 * ObservablePagerAdapter. A second pager that is never added to the layout receives the same
 * adapter. On setAdapter and on each data-set change, the indicator is pointed at that pager and
 * then back at the visible one, so it rebinds to the current item. setAdapter needs
 * onFinishInflate to have looked up both views first.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.viewpagerindicator.TitlePageIndicator;

import eu.pelravex.vas.AppResourceIds;

public class ScrollableTabsWidget extends LinearLayout {

    private ViewPager viewPager;
    private TitlePageIndicator tabIndicator;
    /**
     * Never added to the layout. It exists only as a different pager to switch the indicator to
     * during a resync.
     */
    private ViewPager shadowPager = new ViewPager(getContext());
    private PagerListener pagerListener = new PagerListener();

    public ScrollableTabsWidget(Context context) {
	super(context);
	init(context);
    }

    public ScrollableTabsWidget(Context context, AttributeSet attrs) {
	super(context, attrs);
	init(context);
    }

    public ScrollableTabsWidget(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	init(context);
    }

    private void init(Context context) {
	setOrientation(LinearLayout.VERTICAL);
	// Inflates the tab layout as children of this view.
	LayoutInflater.from(context).inflate(AppResourceIds.LayoutIds.scrollable_tabs, this);
    }

    private void syncPagers() {
	// Switching to a different pager first makes the next call a real pager change, so the
	// indicator rebinds and shows the current item.
	tabIndicator.setViewPager(shadowPager);
	tabIndicator.setViewPager(viewPager, viewPager.getCurrentItem());
    }

    public TitlePageIndicator getTabIndicator() {
	return tabIndicator;
    }

    public ViewPager getViewPager() {
	return viewPager;
    }

    @Override
    protected void onFinishInflate() {
	super.onFinishInflate();
	tabIndicator = (TitlePageIndicator) findViewById(AppResourceIds.IdRes.indicator);
	// Both lookups must succeed before setAdapter or the getters are useful.
	viewPager = (ViewPager) findViewById(AppResourceIds.IdRes.pager);
    }

    public void setAdapter(ObservablePagerAdapter adapter) {
	viewPager.setAdapter(adapter);
	shadowPager.setAdapter(adapter);
	// Every call adds another listener, so repeated calls with one adapter resync once per
	// registration.
	adapter.addListener(pagerListener);
	syncPagers();
    }

    private class PagerListener implements ObservablePagerAdapter.DataSetChangeListener {

	@Override
	public void onDataSetChanged() {
	    syncPagers();
	}

    }

}
