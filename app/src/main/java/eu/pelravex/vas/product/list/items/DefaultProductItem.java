/*
 * Plain product row whose holder fills, in order, the name, secondary text, current price, status
 * and checkbox views. ProductViewFactory uses it for the noIcon layout instead of the rating row.
 */
package eu.pelravex.vas.product.list.items;

import android.view.View;

import eu.pelravex.vas.product.CheckBoxFiller;
import eu.pelravex.vas.product.CurrentPriceFiller;
import eu.pelravex.vas.product.StatusFiller;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductItemViewHolder;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.ui.Binder;

import java.util.List;

class DefaultProductItem extends ProductItem {

	public DefaultProductItem(Product product, ProductButton button, int layoutId, ProductsListFullParams listParams) {
		super(product, button, layoutId, listParams);
	}

	@Override
	protected ItemsSource<Product> createItemsSource(View view) {
		// The holder gets the narrowed list parameters, which supply the money formatter and the
		// compact flag.
		return new DefaultProductHolder(view, getListConfig());
	}

	/**
	 * Default holder.
	 */
	private static class DefaultProductHolder extends ProductItemViewHolder {

		DefaultProductHolder(View view, ProductsListFullParams listParams) {
			super(view, listParams);
		}

		@Override
		protected void collectBinders(List<Binder<? super Product>> items, View containerView) {
			items.add(createNameView(containerView));
			items.add(createSecondaryView(containerView));
			items.add(new CurrentPriceFiller(containerView, getMoneyFormatter()));
			// Whether the list is compact comes from the list parameters and is passed to the
			// status filler.
			items.add(new StatusFiller(containerView, getParams().isCompact()));
			items.add(new CheckBoxFiller(containerView));
		}
	}
}
