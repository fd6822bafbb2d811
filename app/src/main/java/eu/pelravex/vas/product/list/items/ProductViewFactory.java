/*
 * Picks a product row class and layout from the "ListItemProduct" style. The noIcon layout gets a
 * DefaultProductItem, and every other layout gets a RatingProductItem whose rating mode follows
 * the layout.
 */
package eu.pelravex.vas.product.list.items;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.product.ProductItemContentFiller;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.style.LayoutStyle;

public class ProductViewFactory {

	/**
	 * Unknown names fall back to the horizontal manipulator layout; three names are registered
	 * below.
	 */
	private static final KeyedRegistry<String, Integer> styleLayouts =
			new KeyedRegistry<String, Integer>(
			/* this is the default if no style is defined for LayoutId */AppResourceIds.LayoutIds.list_item_product_store_for_horizontal_manipulator);

	private static final int noIconLayout = AppResourceIds.LayoutIds.list_item_product_no_icon;

	private static final int progressBarLayout = AppResourceIds.LayoutIds.list_item_product_progress_bar;

	static {
		styleLayouts.put("verticalManipulator", AppResourceIds.LayoutIds.list_item_product_store_for_vertical_manipulator);
		styleLayouts.put("noIcon", noIconLayout);
		styleLayouts.put("progressBar", progressBarLayout);
	}

	public static int layoutIdFor(StyleNode style) {
		LayoutStyle layoutStyle = style.getStyleable(LayoutStyle.class);
		return styleLayouts.getWithDefault(layoutStyle.layoutName());
	}

	public static BaseProductItem create(StyleChildren nodes, Product product, ProductButton button,
			ProductsListFullParams listParams) {
		final StyleNode style = nodes.child("ListItemProduct");
		int layoutId = layoutIdFor(style);
		// The id is compared against the registry values, so each name that resolves to the noIcon
		// layout gets the plain row.
		return layoutId == noIconLayout ? (new DefaultProductItem(product, button, layoutId, listParams))
				: createRating(product, button, listParams, layoutId);
	}

	private static BaseProductItem createRating(Product product, ProductButton button, ProductsListFullParams listParams,
			int layoutId) {
		// Only the progress bar layout shows ratings as progress. For example,
		// "verticalManipulator" or an unregistered name ends up with STARS.
		final ProductItemContentFiller.RatingMode mode = (layoutId == progressBarLayout)
				? ProductItemContentFiller.RatingMode.PROGRESS
				: ProductItemContentFiller.RatingMode.STARS;
		return new RatingProductItem(product, button, layoutId, listParams, mode);
	}
}
