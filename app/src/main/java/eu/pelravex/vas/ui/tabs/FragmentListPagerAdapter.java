/*
 * Pager adapter whose page count is the size of an item list. The list starts empty, so there are
 * zero pages until setItems stores a new list and notifies observers.
 */
package eu.pelravex.vas.ui.tabs;

import android.support.v4.app.FragmentManager;

import java.util.Collections;
import java.util.List;

import eu.pelravex.vas.ui.widget.ObservablePagerAdapter;

public abstract class FragmentListPagerAdapter<T> extends ObservablePagerAdapter
{
    private List<T> items = Collections.emptyList();

    public FragmentListPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public List<T> getItems()
    {
        return items;
    }

    public void setItems(List<T> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }
}
