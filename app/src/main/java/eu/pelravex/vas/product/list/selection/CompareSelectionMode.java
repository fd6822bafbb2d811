/*
 * Selection mode that adds a compare item to the action mode menu, enabled once at least two
 * products are selected. A click hands the selection to a ComparedProductsConsumer, clears it and
 * closes the action mode. With fewer than two or more than ten selected, the click shows a toast
 * instead.
 */
package eu.pelravex.vas.product.list.selection;

import android.widget.Toast;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.product.comparison.ComparedProduct;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;

import java.util.Collection;

public class CompareSelectionMode extends ProductSelectionMode<ComparedProduct> implements MenuItem.OnMenuItemClickListener
{
	private BaseActivity activity;
	private MenuItem compareItem;
	private ComparedProductsConsumer comparisonList;

	public CompareSelectionMode(BaseActivity context, ComparedProductsConsumer comparisonList, ItemSource<ComparedProduct> dataSource, Converter<? super BaseListItem, ? extends ComparedProduct> converter)
	{
		super(dataSource, converter);
		activity = context;
		this.comparisonList = comparisonList;
	}

	private boolean canCompare()
	{
		// The allowed range is 2 to 10 inclusive: 2 and 10 pass, while 1 or 11 fail.
		return hasEnoughToCompare() && getSelectedItems().size() <= 10;
	}

	private boolean hasEnoughToCompare()
	{
		return getSelectedItems().size() >= 2;
	}

	@Override
	public void onCreateActionMode(ActionMode actionMode, Menu menu)
	{
		super.onCreateActionMode(actionMode, menu);
		compareItem = menu.add(AppResourceIds.StringIds.compare);
		compareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		compareItem.setOnMenuItemClickListener(this);
		compareItem.setEnabled(hasEnoughToCompare());
	}

	@Override
	public void onItemChanged(BaseListItem checkable, ActionMode actionMode)
	{
		// Only the lower bound drives the enabled state, so with 11 selected the item stays
		// enabled and a click shows the toast.
		compareItem.setEnabled(hasEnoughToCompare());
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		if (canCompare())
		{
			Collection<? extends ComparedProduct> products = getSelectedItems();
			comparisonList.setProducts(products);
			getSelectedItems().clear();
			finishActionMode();
		}
		else
		{
			// The message is formatted with the same limits, 2 and 10, that canCompare checks.
			Toast.makeText(activity, String.format(activity.getString(AppResourceIds.StringIds.choose_between), 2, 10), Toast.LENGTH_SHORT).show();
		}
		return true;
	}
}
