/*
 * Base selection callbacks that turn each list item into a T through the supplied converter. They
 * also remember the ActionMode given at creation so it can be finished later, and they report the
 * selection as the item source's current items.
 */
package eu.pelravex.vas.product.list.selection;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.list.items.selection.SelectionCallbacks;

import java.util.Collection;

public abstract class AbstractSelectionMode<T> implements SelectionCallbacks<T>
{
	private Converter<? super BaseListItem, ? extends T> converter;
	private ItemSource<? extends T> dataSource;
	private ActionMode actionMode;

	protected AbstractSelectionMode(ItemSource<? extends T> dataSource, Converter<? super BaseListItem, ? extends T> converter)
	{
		this.dataSource = dataSource;
		this.converter = converter;
	}

	@Override
	public void onCreateActionMode(ActionMode actionMode, Menu menu)
	{
		this.actionMode = actionMode;
	}

	@Override
	public T selectItem(BaseListItem checkable)
	{
		return converter.convert(checkable);
	}

	public void finishActionMode()
	{
		// Does nothing if onCreateActionMode has not stored an action mode yet.
		if (actionMode != null)
		{
			actionMode.finish();
		}
	}

	public ActionMode getActionMode()
	{
		return actionMode;
	}

	public Collection<? extends T> getSelectedItems()
	{
		// CompareSelectionMode calls clear() on this result to empty the selection after a
		// comparison.
		return dataSource.getItems();
	}
}
