/*
 * Turns product list entries into displayable list items and leaves the concrete item type to
 * subclasses through createItem. convertItem builds one shared ProductsListFullParams on its first
 * call, asks the optional ButtonProvider for a button that matches the product's order mode, and
 * passes both to createItem.
 */
package eu.pelravex.vas.product.list.factories;

import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductListItem;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.model.Product;

public abstract class AbstractProductFactory implements ItemConverter<ProductListItem> {
	/**
	 * Created lazily by the first convertItem call and reused afterwards, so the isGrouped flag
	 * from that first call is kept for every later item.
	 */
	private ProductsListFullParams productList;
	private final ButtonProvider strategyFactory;
	private CurrencySettings config;

	protected AbstractProductFactory(ButtonProvider strategyFactory, CurrencySettings config) {
		this.strategyFactory = strategyFactory;
		this.config = config;
	}

	/**
	 * Returns null when no ButtonProvider was given, so createItem implementations must accept a
	 * null button.
	 */
	private ProductButton resolveStrategy(ProductListItem item) {
		ProductButton strategy = null;
		if (strategyFactory != null) {
			strategy = strategyFactory.createButton(item.getProduct().getOrderMode(), item);
		}
		return strategy;
	}

	protected abstract BaseListItem createItem(Product product, ProductButton strategy, ProductsListFullParams productList);

	@Override
	public BaseListItem convertItem(ProductListItem item, boolean isGrouped) {
		// The settings are read only once; later changes to config or isGrouped do not reach items
		// built after this point.
		if (productList == null) {
			productList = new ProductsListFullParams(config.getCurrency(), config.isEnabled(), isGrouped, config.isCompact());
		}
		return createItem(item.getProduct(), resolveStrategy(item), productList);
	}
}
