/*
 * Builds grid cells, with products rendered as GridProductItem and categories or titles rendered
 * as GridItem. The layout that places the name above or below the image is chosen once, in the
 * constructor, from the "GridItemCategory" style child. Every category cell reuses that layout and
 * an image width that is also fixed at construction.
 */
package eu.pelravex.vas.product.list.factories;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.GridItem;
import eu.pelravex.vas.model.objects.IdentifiedItem;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.items.GridProductItem;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.style.LayoutStyle;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.utils.ResourceUtils;

public class GridProductFactory extends AbstractProductFactory {
	private final int namePosition;
	/**
	 * Computed once for each factory instance: the grid image width dimension resource is
	 * converted through DeviceUtils.pixelsToDp and then passed to every GridItem.
	 */
	private final int imageWidth = DeviceUtils.pixelsToDp(ResourceUtils.getDimension(R.dimen.grid_item_image_width));

	public GridProductFactory(ButtonProvider strategyFactory, StyleChildren styles, CurrencySettings config) {
		super(strategyFactory, config);
		namePosition = resolveNamePosition(styles);
	}

	/**
	 * Only the exact layout name "nameOnTop" selects the top layout; any other value, including
	 * null, falls back to the bottom layout. The style child must exist and carry a LayoutStyle,
	 * because neither is checked here.
	 */
	private int resolveNamePosition(StyleChildren styles) {
		final LayoutStyle styleable = styles.child("GridItemCategory").getStyleable(LayoutStyle.class);
		if ("nameOnTop".equals(styleable.layoutName())) {
			return AppResourceIds.LayoutIds.grid_item_name_top;
		} else {
			return AppResourceIds.LayoutIds.grid_item_name_bottom;
		}
	}

	@Override
	public BaseListItem convertModel(IdentifiedItem title, boolean isGrouped) {
		// A null title yields a null item instead of an empty cell, so callers must handle null.
		if (title != null) {
			return new GridItem(title, title.getName(), title.getIdentifier(), isGrouped, namePosition, "GridItemCategory", imageWidth);
		} else
			return null;
	}

	@Override
	protected BaseListItem createItem(Product product, ProductButton strategy, ProductsListFullParams productList) {
		// The button and shared list params come from the base class; this only picks the grid
		// product item type.
		return new GridProductItem(product, strategy, productList);
	}
}
