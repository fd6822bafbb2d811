/*
 * Base for selection modes whose items convert to SelectedProduct or a subtype. isSelected answers
 * true only when a list item's data is a non-null Product, whatever the concrete mode.
 */
package eu.pelravex.vas.product.list.selection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.product.list.model.Product;

public abstract class ProductSelectionMode<T extends SelectedProduct> extends AbstractSelectionMode<T>
{
	protected ProductSelectionMode(ItemSource<? extends T> dataSource, Converter<? super BaseListItem, ? extends T> converter)
	{
		super(dataSource, converter);
	}

	@Override
	public boolean isSelected(BaseListItem checkable)
	{
		return checkable.getData() != null && checkable.getData() instanceof Product;
	}
}
