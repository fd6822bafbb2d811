/*
 * Converts product entries into plain rows under a fixed subtitle. It builds no product buttons
 * and no shared list params, only the given currency and style, so these rows have none of the
 * button handling used by AbstractProductFactory.
 */
package eu.pelravex.vas.product.list.factories;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.items.list.AbstractListItemFactory;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.product.list.ProductListItem;
import eu.pelravex.vas.product.list.items.ProductRowFactory;

public class TitledProductFactory extends AbstractListItemFactory<ProductListItem> {
	private StyleChildren style;
	private String title;
	private Money.Currency currency;

	public TitledProductFactory(Money.Currency currency, StyleChildren style, String title) {
		this.currency = currency;
		this.style = style;
		this.title = title;
	}

	@Override
	public BaseListItem convertItem(ProductListItem item, boolean isGrouped) {
		// The grouping flag is forwarded on every call instead of being captured once, unlike the
		// AbstractProductFactory path.
		return ProductRowFactory.create(style, item.getProduct(), isGrouped, currency);
	}

	@Override
	protected String getSubtitleLabel() {
		return title;
	}
}
