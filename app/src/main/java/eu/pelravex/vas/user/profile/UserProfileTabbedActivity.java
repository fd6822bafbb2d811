/*
 * Tabbed profile activity that uses the view_pager layout and puts the action bar into tab
 * navigation with the home icon and title hidden. A FragmentTabPagerAdapter links the action bar
 * tabs to the pager, and each entry from getTabs is added in list order.
 */
package eu.pelravex.vas.user.profile;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.tabs.ActionBarTabController;
import eu.pelravex.vas.ui.tabs.FragmentTabPagerAdapter;
import eu.pelravex.vas.ui.tabs.TabEntry;
import eu.pelravex.vas.ui.tabs.TabItem;

import java.util.List;

public abstract class UserProfileTabbedActivity extends BaseUserProfileActivity {
    protected abstract List<? extends TabItem<TabEntry>> getTabs();

    @Override
    protected int getLayoutId() {
        return R.layout.view_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, unlike the other action bar settings below.
        getSherlock().setUiOptions(1);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(2);
        // Looks up R.id.view_pager, so the content from getLayoutId must be in place by this
        // point.
        FragmentTabPagerAdapter<TabEntry> adapter = new FragmentTabPagerAdapter<>(this.getSupportFragmentManager(), new ActionBarTabController(this.getSupportActionBar()), (ViewPager)this.findViewById(R.id.view_pager));
        for (TabItem<TabEntry> entry : this.getTabs()) {
            adapter.addItem(entry);
        }

    }
}
