/*
 * Adapts an ActionBarSherlock action bar to TabController. It becomes the listener of every tab it
 * adds and keeps each entry's own listener in a map. Selecting a tab moves the page through the
 * PageSelectionListener. That selection, and reselect and unselect too, then goes on to the stored
 * listener when there is one.
 */
package eu.pelravex.vas.ui.tabs;

import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;

import java.util.HashMap;
import java.util.Map;

public class ActionBarTabController extends BaseTabController<TabEntry> implements ActionBar.TabListener
{
    private Map<ActionBar.Tab, ActionBar.TabListener> listeners = new HashMap<ActionBar.Tab, ActionBar.TabListener>();
    private ActionBar actionBar;

    public ActionBarTabController(ActionBar actionBar)
    {
        this.actionBar = actionBar;
    }

    @Override
    public void select(int index)
    {
        actionBar.setSelectedNavigationItem(index);
    }

    @Override
    public void addTab(TabEntry item)
    {
        ActionBar.Tab tab = item.getTab();
        tab.setTabListener(this);
        actionBar.addTab(tab);
        // Entries from ActionBarTabFactory carry a null listener; the map keeps it, and the
        // callbacks below then skip forwarding.
        listeners.put(tab, item.getListener());
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft)
    {
        ActionBar.TabListener listener = listeners.get(tab);
        if (listener != null)
        {
            listener.onTabReselected(tab, ft);
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
    {
        // Requires setListener to have run; PagerTabController does this in its constructor.
        getController().selectPage(tab.getPosition());

        ActionBar.TabListener listener = listeners.get(tab);
        if (listener != null)
        {
            listener.onTabSelected(tab, ft);
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft)
    {
        ActionBar.TabListener listener = listeners.get(tab);
        if (listener != null)
        {
            listener.onTabUnselected(tab, ft);
        }
    }
}
