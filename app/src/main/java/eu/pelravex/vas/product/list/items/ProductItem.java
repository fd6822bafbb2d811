/*
 * Standard product row. Its cart button is offered only when the product's status counts as
 * available, and its list parameters are narrowed to ProductsListFullParams.
 */
package eu.pelravex.vas.product.list.items;

import android.view.View;

import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductItemViewHolder;
import eu.pelravex.vas.product.list.ProductsListCurrencyParams;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.model.Product;

public class ProductItem extends BaseProductItem<CartProductViewHolder<Product>, Product> {

	public ProductItem(Product product, ProductButton manipulator, int layoutId, ProductsListFullParams listParams) {
		super(product, manipulator, layoutId, listParams);
	}

	@Override
	protected ItemsSource<Product> createItemsSource(View view) {
		return new ProductItemViewHolder(view, getListConfig());
	}

	@Override
	protected boolean isAddable() {
		ProductStatuses.Status status = getProduct().getStatus();
		return ProductStatuses.isAvailable(status);
	}

	@Override
	public String getTypeName() {
		return "ListItemProduct";
	}

	@Override
	protected ProductsListCurrencyParams getItemsList() {
		return getListConfig();
	}

	protected ProductsListFullParams getListConfig() {
		// The cast holds because the constructor accepts only ProductsListFullParams.
		return (ProductsListFullParams) super.getItemsList();
	}

}
