/*
 * Selection mode for when comparison and shop lists are both enabled. It builds a
 * CompareSelectionMode and a ShopListSelectionHandler over the same data source and converter. It
 * forwards action mode creation and item changes to both, so a single action mode shows both sets
 * of menu items and keeps both up to date.
 */
package eu.pelravex.vas.product.list.selection;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.product.comparison.ComparedProduct;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.shoplist.ShopListActionListener;
import eu.pelravex.vas.shoplist.ShopListSelectionHandler;
import eu.pelravex.vas.shoplist.ShopListsProvider;
import eu.pelravex.vas.style.ViewStyles;

public class CombinedSelectionMode extends ProductSelectionMode<ComparedProduct>
{
	private CompareSelectionMode compareMode;
	private ShopListSelectionHandler shopListMode;

	public CombinedSelectionMode(BaseActivity activity, ComparedProductsConsumer comparedProductsConsumer, ShopListsProvider shopListsProvider, ShopListActionListener shopListActionListener, ItemSource<ComparedProduct> dataSource, Converter<? super BaseListItem, ? extends ComparedProduct> converter)
	{
		super(dataSource, converter);
		compareMode = new CompareSelectionMode(activity, comparedProductsConsumer, dataSource, converter);
		shopListMode = new ShopListSelectionHandler<>(activity.getAppContext(), ViewStyles.getActionBarStyle(activity.getWindowStyle()), shopListsProvider, shopListActionListener, dataSource, converter);
	}

	/**
	 * The superclass method is not called, so this object's own stored action mode stays null and
	 * its finishActionMode does nothing; each delegate stores its own.
	 */
	@Override
	public void onCreateActionMode(ActionMode actionMode, Menu menu)
	{
		// Shop list menu items are added before the compare item, which fixes their order in the
		// menu.
		shopListMode.onCreateActionMode(actionMode, menu);
		compareMode.onCreateActionMode(actionMode, menu);
	}

	@Override
	public void onItemChanged(BaseListItem checkable, ActionMode actionMode)
	{
		shopListMode.onItemChanged(checkable, actionMode);
		compareMode.onItemChanged(checkable, actionMode);
	}
}
