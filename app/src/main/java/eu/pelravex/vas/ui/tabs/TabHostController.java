/*
 * Drives an Android TabHost as a TabController. Added tabs get empty content, since their pages
 * are shown elsewhere, and each tab change reports the current tab index to the page listener.
 */
package eu.pelravex.vas.ui.tabs;

import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

public class TabHostController extends BaseTabController<TabHost.TabSpec> implements TabHost.OnTabChangeListener
{
    private TabHost tabHost;

    public TabHostController(TabHost tabHost)
    {
        this.tabHost = tabHost;
        this.tabHost.setOnTabChangedListener(this);
    }

    @Override
    public void select(int index)
    {
        final TabWidget tabWidget = tabHost.getTabWidget();
        final int oldFocusability = tabWidget.getDescendantFocusability();

        // Blocking descendant focus during the switch keeps the tab widget's indicators from
        // taking focus; the earlier setting is restored afterwards.
        tabWidget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        tabHost.setCurrentTab(index);
        tabWidget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public void addTab(TabHost.TabSpec tab)
    {
        tab.setContent(new EmptyTabContentFactory(tabHost.getContext()));
        tabHost.addTab(tab);
    }

    @Override
    public void onTabChanged(String tabId)
    {
        getController().selectPage(tabHost.getCurrentTab());
    }
}
