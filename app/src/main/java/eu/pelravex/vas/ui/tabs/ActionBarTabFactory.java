/*
 * Tab item for the action bar. getTab builds a new TabEntry on each call: a fresh tab from the
 * action bar, passed to configure, with no listener of its own.
 */
package eu.pelravex.vas.ui.tabs;

import com.actionbarsherlock.app.ActionBar;

public abstract class ActionBarTabFactory implements TabItem
{
    private ActionBar actionBar;

    protected ActionBarTabFactory(ActionBar actionBar)
    {
        this.actionBar = actionBar;
    }

    protected abstract void configure(ActionBar.Tab tab);

    public TabEntry createEntry()
    {
        TabEntry entry = new TabEntry(actionBar.newTab(), null);
        configure(entry.getTab());
        return entry;
    }

    @Override
    public Object getTab()
    {
        return createEntry();
    }
}
