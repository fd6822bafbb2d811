/*
 * Converter that wraps another item converter and turns each Product into a ProductListItem by
 * calling back into the owning fragment, which attaches the product's entry from its current cart.
 */
package eu.pelravex.vas.product.list.screen;

import eu.pelravex.vas.items.list.ConvertingItemConverter;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.product.list.ProductListItem;
import eu.pelravex.vas.product.list.model.Product;

class ProductItemsAdapter extends ConvertingItemConverter<Product, ProductListItem> {
    final AbstractProductsListFragment owner;

    ProductItemsAdapter(AbstractProductsListFragment owner, ItemConverter wrapped) {
        super(wrapped);
        this.owner = owner;
    }

    @Override
    protected ProductListItem toBaseItem(Product product) {
        return owner.toListItem(product);
    }
}
