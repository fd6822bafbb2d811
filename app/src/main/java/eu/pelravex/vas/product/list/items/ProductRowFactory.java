/*
 * Chooses a product row from the "ListItemProduct" style. Layout names map to layout ids through a
 * static registry. The favourite layout yields a FavouriteProductItem, and any other yields a
 * double-line text row with the price on the right.
 */
package eu.pelravex.vas.product.list.items;

import java.math.BigDecimal;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.RightTextItem;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.style.LayoutStyle;

public class ProductRowFactory {

	/**
	 * Names without an entry map to the horizontal manipulator layout; only "ticketFavourite" is
	 * registered below.
	 */
	private static final KeyedRegistry<String, Integer> styleLayouts =
			new KeyedRegistry<String, Integer>(
			/* this is the default if no style is defined for LayoutId */AppResourceIds.LayoutIds.list_item_product_store_for_horizontal_manipulator);

	private static final int favouriteLayout = AppResourceIds.LayoutIds.list_item_product_double_line_favourite;

	static {
		styleLayouts.put("ticketFavourite", favouriteLayout);
	}

	public static int layoutIdFor(StyleNode style) {
		LayoutStyle layoutStyle = style.getStyleable(LayoutStyle.class);
		return styleLayouts.getWithDefault(layoutStyle.layoutName());
	}

	/**
	 * Creates the list row for the product, using the favourite row when the style asks for it.
	 */
	public static BaseListItem create(StyleChildren nodes, Product product,
			boolean decorationsEnabled, Money.Currency defaultCurrency) {
		final StyleNode style = nodes.child("ListItemProduct");
		// For example, the layout name "ticketFavourite" gives the favourite layout and a
		// favourite row. "noIcon" has no entry here, so it falls back to the default and gives a
		// double-line row.
		return layoutIdFor(style) == favouriteLayout ? (new FavouriteProductItem(product, defaultCurrency))
				: createDoubleLine(product, decorationsEnabled, defaultCurrency);
	}

	private static BaseListItem createDoubleLine(Product product, boolean decorationsEnabled,
			Money.Currency defaultCurrency) {
		String description = product.getDescriptionText();
		BigDecimal priceValue = product.getPriceValue();
		RightTextItem item =  RightTextItem.createWithRightText(product, product.getName(), description,
				product.getIdentifier(), "ListItemProduct");
		// Without a price the right text stays unset; with one, it is formatted in the default
		// currency.
		if (priceValue != null) {
			item.setRightText(DecimalMoney.of(product.getPriceValue(), defaultCurrency)
					.toString());
		}
		if (!decorationsEnabled) {
			// With decorations disabled, the row is still returned, only hidden.
			item.hide();
		}
		return item;
	}
}
