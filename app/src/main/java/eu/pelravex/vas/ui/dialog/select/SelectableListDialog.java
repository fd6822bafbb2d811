/*
 * Dialog fragment that shows a list of named, parcelable items with one marked as selected.
 * newInstance packs the items and title through SelectableListContent and adds the selection under
 * its own key. When the content is created, the inner factory builds a SingleSpinnerAdapter with
 * the fragment's style and marks the list item that equals the stored selection.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ListAdapter;

import eu.pelravex.android.style.Named;
import eu.pelravex.vas.adapters.StyledArrayAdapter;
import eu.pelravex.vas.adapters.SingleSpinnerAdapter;

import java.util.List;

public class SelectableListDialog<T extends Parcelable & Named> extends SelectableDialogFragment
{
    private static final String SELECTION = "SelectableListDialog.SELECTION";

    public static <T extends Parcelable & Named> SelectableListDialog<T> newInstance(List<T> items, Parcelable selection, String title)
    {
        Bundle args = SelectableListContent.createArguments(items, title);
        args.putParcelable(SELECTION, selection);

        SelectableListDialog<T> result = new SelectableListDialog<T>();
        result.setArguments(args);
        return result;
    }

    /**
     * Returns the list instance equal to the stored selection rather than the unparcelled
     * selection itself, so the adapter gets an object from its own items. Returns null when no
     * selection was stored or none matches.
     */
    @SuppressWarnings("unchecked")
    private T getSelection()
    {
        Parcelable selection = getArguments().getParcelable(SELECTION);
        for (Parcelable item : SelectableListContent.<T> getItemsFromArguments(getArguments()))
        {
            if (item.equals(selection))
            {
                return (T) item;
            }
        }

        return null;
    }

    /**
     * Subclasses can override this to supply another factory; createContent always goes through
     * it.
     */
    protected SelectableListFactory createListFactory()
    {
        return new SelectableListFactory();
    }

    @Override
    protected SelectableListContent createContent()
    {
        return createListFactory();
    }

    public class SelectableListFactory extends AdapterContent<T>
    {
        private SingleSpinnerAdapter<T> adapter;

        @Override
        protected StyledArrayAdapter<T> createArrayAdapter(Context context)
        {
            adapter = new SingleSpinnerAdapter<T>(context, SelectableListDialog.this.getStyle());
            return adapter;
        }

        @Override
        protected List<T> getAdapterItems()
        {
            return getItems();
        }

        @Override
        protected ListAdapter createAdapter(Context context)
        {
            ListAdapter result = super.createAdapter(context);
            // Uses the adapter field assigned in createArrayAdapter; it stays null until that has run.
            adapter.setSelectedItem(SelectableListDialog.this.getSelection());
            return result;
        }
    }
}
