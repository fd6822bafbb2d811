/*
 * Splits conversion between two paths: products go through the inherited convertItem and
 * createItem path, while categories and titles are handed to a separately supplied ItemConverter.
 * Subclasses only need to supply createItem.
 */
package eu.pelravex.vas.product.list.factories;

import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.model.objects.IdentifiedItem;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.buttons.ButtonProvider;

public abstract class ItemsListFactory extends AbstractProductFactory {
	private final ItemConverter itemFactory;

	protected ItemsListFactory(ButtonProvider strategyFactory, ItemConverter itemFactory, CurrencySettings config) {
		super(strategyFactory, config);
		this.itemFactory = itemFactory;
	}

	@Override
	public BaseListItem convertModel(IdentifiedItem title, boolean isGrouped) {
		// Delegates directly, so itemFactory must be non-null; the isGrouped flag is passed
		// through unchanged.
		return itemFactory.convertModel(title, isGrouped);
	}
}
