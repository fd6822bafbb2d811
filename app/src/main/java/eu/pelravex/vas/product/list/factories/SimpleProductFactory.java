/*
 * Builds product list items through ProductViewFactory, using the styles given at construction.
 * Category and title conversion is inherited from ItemsListFactory, and the product button and
 * shared list params come from AbstractProductFactory.
 */
package eu.pelravex.vas.product.list.factories;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.items.ProductViewFactory;
import eu.pelravex.vas.product.list.model.Product;

public class SimpleProductFactory extends ItemsListFactory {
	private StyleChildren style;

	public SimpleProductFactory(ButtonProvider strategyFactory, ItemConverter itemFactory, StyleChildren styles, CurrencySettings config) {
		super(strategyFactory, itemFactory, config);
		this.style = styles;
	}

	@Override
	protected BaseListItem createItem(Product product, ProductButton strategy, ProductsListFullParams productList) {
		// ProductViewFactory receives the whole style tree along with the product, its possibly
		// null button and the shared params, and decides the concrete view type.
		return ProductViewFactory.create(style, product, strategy, productList);
	}
}
