/*
 * Pairs an action bar tab with the listener that ActionBarTabController forwards its callbacks to;
 * the listener may be null.
 */
package eu.pelravex.vas.ui.tabs;

import com.actionbarsherlock.app.ActionBar;

public class TabEntry
{
    private ActionBar.Tab tab;
    private ActionBar.TabListener listener;

    public TabEntry(ActionBar.Tab tab, ActionBar.TabListener listener)
    {
        this.tab = tab;
        this.listener = listener;
    }

    public ActionBar.Tab getTab()
    {
        return tab;
    }

    public ActionBar.TabListener getListener()
    {
        return listener;
    }
}
