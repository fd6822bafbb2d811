/*
 * Status filler for grid cells that shows a status name only for products that are not available.
 */
package eu.pelravex.vas.product.list.items;

import android.view.View;

import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.product.StatusFiller;
import eu.pelravex.vas.product.list.model.Product;

class StatusItem extends StatusFiller<Product> {
	StatusItem(GridProductItem.GridProductHolder holder, View containerView, boolean isRatingVisible) {
		super(containerView, isRatingVisible);
		this.holder = holder;
	}

	final GridProductItem.GridProductHolder holder;

	@Override
	protected String formatStatus(ProductStatuses.Status status) {
		// Null means no text. It is returned when the status is missing, when status display is
		// off, or when the product is available.
		return status != null && isShowStatus() && !status.isAvailable() ? status.getName() : null;
	}
}
