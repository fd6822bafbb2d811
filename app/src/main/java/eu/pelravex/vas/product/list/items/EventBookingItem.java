/*
 * Product row for event bookings with a fixed layout and taller images.
 */
package eu.pelravex.vas.product.list.items;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.model.Product;

public class EventBookingItem extends ProductItem {

	public EventBookingItem(Product product, ProductButton manipulator, ProductsListFullParams listParams) {
		super(product, manipulator, AppResourceIds.LayoutIds.list_item_product_event_booking, listParams);
	}

	@Override
	protected int getHeight() {
		// Taller than the default of 100, so images for these rows are requested at size 150.
		return 150;
	}
}
