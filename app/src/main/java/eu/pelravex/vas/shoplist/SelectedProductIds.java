/*
 * Turns the products currently held by an item source into a list of their ids, in the
 * collection's iteration order.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.product.list.selection.SelectedProduct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Gets items from given items source (and clears it). 
 */
public class SelectedProductIds implements SelectedEntryIdsSource {
	private ItemSource<? extends SelectedProduct> products;

	public SelectedProductIds(ItemSource<? extends SelectedProduct> products) {
		this.products = products;
	}

	@Override
	public List<Long> getSelectedIds() {
		Collection<? extends SelectedProduct> selectedProducts = products.getItems();
		List<Long> productIds = new ArrayList<Long>(selectedProducts.size());
		for (SelectedProduct product : selectedProducts) {
			productIds.add(product.getId());
		}
		// Clearing comes after the ids are copied, so emptying the collection does not affect the
		// returned list.
		selectedProducts.clear();
		return productIds;
	}
}
