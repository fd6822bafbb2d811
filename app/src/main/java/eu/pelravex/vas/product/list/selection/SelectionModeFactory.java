/*
 * Picks the product list's multi-select behaviour from app settings. With comparison and shop
 * lists both off, it returns a listener that does nothing. Otherwise it chooses a shop list,
 * compare or combined selection mode and wraps it in a MultiSelectHandler over the given activity
 * and data source. Every mode it builds shares one static ComparedProductConverter.
 */
package eu.pelravex.vas.product.list.selection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.app.context.AppSettings;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.selection.AdapterListener;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.list.items.selection.MultiSelectHandler;
import eu.pelravex.vas.list.items.selection.NoOpSelectionListener;
import eu.pelravex.vas.product.comparison.ComparedProduct;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.shoplist.ShopListActionListener;
import eu.pelravex.vas.shoplist.ShopListSelectionHandler;
import eu.pelravex.vas.shoplist.ShopListsProvider;
import eu.pelravex.vas.style.ViewStyles;

public class SelectionModeFactory
{
	private final static Converter<BaseListItem, ComparedProduct> converter = new ComparedProductConverter();

	public static AdapterListener createSelectionMode(AppSettings appSettings, BaseActivity activity, ComparedProductsConsumer comparedProductsConsumer,
			ShopListsProvider shopListsProviderImpl, ShopListActionListener shopListActionListener, ItemSource<ComparedProduct> dataSource)
	{
		final boolean comparisonEnabled = appSettings.isComparisonEnabled();
		final boolean shoplistEnabled = appSettings.isShopListsEnabled();

		// Checked first, so that no handler or activity style is built when neither feature is on.
		if (!comparisonEnabled && !shoplistEnabled)
		{
			return new NoOpSelectionListener();
		}

		ProductSelectionMode selectionModeDelegate;
		// Here comparison off means shop lists are on, since the both-off case already returned;
		// likewise, in the next branch, shop lists off means comparison is on.
		if (!comparisonEnabled)
		{
			selectionModeDelegate = new ShopListSelectionHandler<>(activity.getAppContext(), ViewStyles.getActionBarStyle(activity.getWindowStyle()), shopListsProviderImpl, shopListActionListener, dataSource, converter);
		}
		else if (!shoplistEnabled)
		{
			selectionModeDelegate = new CompareSelectionMode(activity, comparedProductsConsumer, dataSource, converter);
		}
		else
		{
			selectionModeDelegate = new CombinedSelectionMode(activity, comparedProductsConsumer, shopListsProviderImpl, shopListActionListener, dataSource, converter);
		}
		return new MultiSelectHandler<ComparedProduct>(activity, dataSource, selectionModeDelegate);
	}
}
