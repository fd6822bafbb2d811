/*
 * Product row whose rating mode is fixed at construction; it passes itself to its holder, which
 * reports that mode.
 */
package eu.pelravex.vas.product.list.items;

import android.view.View;

import eu.pelravex.vas.product.ProductItemContentFiller;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.model.Product;

final class RatingProductItem extends ProductItem {

	final ProductItemContentFiller.RatingMode ratingMode;

	RatingProductItem(Product product, ProductButton manipulator, int layoutId,
			ProductsListFullParams listParams, ProductItemContentFiller.RatingMode ratingMode) {
		super(product, manipulator, layoutId, listParams);
		this.ratingMode = ratingMode;
	}

	@Override
	protected ItemsSource<Product> createItemsSource(View view) {
		// Passes this item so the holder can read ratingMode.
		return new RatingProductHolder(this, view, getListConfig());
	}
}
