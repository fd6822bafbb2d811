/*
 * View holder that reads its rating mode from the product item it was created for, on each call.
 */
package eu.pelravex.vas.product.list.items;

import android.view.View;

import eu.pelravex.vas.product.ProductItemContentFiller;
import eu.pelravex.vas.product.list.ProductItemViewHolder;
import eu.pelravex.vas.product.list.ProductsListFullParams;

class RatingProductHolder extends ProductItemViewHolder {

	final RatingProductItem productItem;

	RatingProductHolder(RatingProductItem productItem, View view, ProductsListFullParams listParams) {
		super(view, listParams);
		this.productItem = productItem;
	}

	@Override
	protected ProductItemContentFiller.RatingMode getRatingMode() {
		return productItem.ratingMode;
	}
}
