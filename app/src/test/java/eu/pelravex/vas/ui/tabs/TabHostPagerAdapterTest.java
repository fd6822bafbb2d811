/*
 * Builds a TabHost by hand, wires it with a 400 by 400 ViewPager into a TabHostPagerAdapter, and
 * adds two tabs whose factories make TextView pages. The TabWidget and FrameLayout get the ids
 * android.R.id.tabs and android.R.id.tabcontent, which TabHost.setup looks up. The test checks the
 * link both ways: selecting tab 1 moves the pager to item 1, and setting pager item 0 selects tab
 * 0.
 */
package eu.pelravex.vas.ui.tabs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tabs over a pager (product and order details): choosing a tab turns the page, and a swipe selects the tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabHostPagerAdapterTest {

	@Test
	public void tabAndPageFollowEachOther() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TabHost tabHost = new TabHost(activity, null);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		TabWidget tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		column.addView(tabWidget);
		column.addView(tabContent);
		tabHost.addView(column);
		// setup must run after the tabs and tabcontent children are attached, since it finds them
		// by those ids.
		tabHost.setup();
		ViewPager pager = new ViewPager(activity);
		LinearLayout root = new LinearLayout(activity);
		root.addView(tabHost);
		// The fixed size gives the pager room to lay out its pages.
		root.addView(pager, new LinearLayout.LayoutParams(400, 400));
		activity.setContentView(root);

		TabHostPagerAdapter tabs = new TabHostPagerAdapter(tabHost, pager, activity);
		// final lets the lambda capture name; each tab's tag and indicator label are the same
		// string.
		for (final String name : new String[] {"Details", "Reviews"}) {
			tabs.addTab(tabHost.newTabSpec(name).setIndicator(name), tag -> {
				TextView page = new TextView(activity);
				page.setText(name + " page");
				return page;
			});
		}
		assertEquals(2, tabs.getCount());

		tabHost.setCurrentTab(1);
		assertEquals(1, pager.getCurrentItem());

		pager.setCurrentItem(0);
		assertEquals(0, tabHost.getCurrentTab());
	}
}
