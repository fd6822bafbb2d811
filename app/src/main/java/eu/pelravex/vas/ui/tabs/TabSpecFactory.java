/*
 * Tab item for a TabHost. getTab builds a new TabSpec on each call; its tag is getTitle(), and its
 * indicator view is made by ViewUtils.createTabIndicator from the same title, the host's context
 * and the styles. Subclasses read the given sink through getTabSpecListener and supply the page
 * fragment.
 */
package eu.pelravex.vas.ui.tabs;

import android.widget.TabHost;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.utils.ViewUtils;

public abstract class TabSpecFactory implements TabItem
{
    private TabHost tabHost;
    private StyleChildren styles;
    private TabItemSink<TabHost.TabSpec> listener;

    protected TabSpecFactory(TabHost tabHost, StyleChildren styles, TabItemSink<TabHost.TabSpec> listener)
    {
        this.tabHost = tabHost;
        this.styles = styles;
        this.listener = listener;
    }

    protected TabItemSink<TabHost.TabSpec> getTabSpecListener()
    {
        return listener;
    }

    protected abstract String getTitle();

    public TabHost.TabSpec createTabSpec()
    {
        return tabHost.newTabSpec(getTitle()).setIndicator(ViewUtils.createTabIndicator(getTitle(), tabHost.getContext(), styles));
    }

    @Override
    public Object getTab()
    {
        return createTabSpec();
    }
}
