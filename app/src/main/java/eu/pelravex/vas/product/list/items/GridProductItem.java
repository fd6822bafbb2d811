/*
 * Grid cell for a product. Its holder binds the name, images, price, checkbox, status and
 * promotion. Selection hides the cart manipulator and, for unavailable products, also hides the
 * status view. Both are hidden with INVISIBLE, so the cell keeps its size.
 */
package eu.pelravex.vas.product.list.items;

import android.view.View;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.items.NameItemView;
import eu.pelravex.vas.items.PromotionItemView;
import eu.pelravex.vas.items.list.ImageSectionItem;
import eu.pelravex.vas.logic.money.MoneyFormatter;
import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.product.CheckBoxFiller;
import eu.pelravex.vas.product.CurrentPriceFiller;
import eu.pelravex.vas.product.StatusFiller;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.CompositeViewBinder;

import java.util.List;

public class GridProductItem extends ProductItem {

	public GridProductItem(Product product, ProductButton button, ProductsListFullParams listParams) {
		super(product, button, AppResourceIds.LayoutIds.grid_item_product, listParams);
	}

	static class GridProductHolder extends CompositeViewBinder<Product> implements
			ItemsSource<Product> {

		/**
		 * The formatter and the two flags are read once from the list parameters: currency and
		 * isEnabled for the formatter, isFlagged and isCompact for the flags.
		 */
		private final MoneyFormatter moneyFormatter;
		private ImageSectionItem<Product> itemsList;
		private final boolean priceVisible;
		private final boolean ratingVisible;

		public GridProductHolder(View view, ProductsListFullParams listParams) {
			super(view);
			this.moneyFormatter = new MoneyFormatter(listParams.getCurrency(), listParams.isEnabled());
			this.priceVisible = listParams.isFlagged();
			this.ratingVisible = listParams.isCompact();
		}

		@Override
		public ImageSectionItem<?> getItems() {
			// Null until collectBinders has created the image section.
			return itemsList;
		}

		@Override
		protected void collectBinders(List<Binder<? super Product>> items, View containerView) {
			items.add(new NameItemView(containerView));
			// Kept in a field so getItems can return it, and also registered as one of the
			// binders.
			this.itemsList = new ImageSectionItem<Product>(containerView, priceVisible);
			items.add(itemsList);
			items.add(new CurrentPriceFiller(containerView, moneyFormatter));
			items.add(new CheckBoxFiller(containerView));
			// The status item receives this holder along with the rating visibility.
			items.add(new StatusItem(this, containerView, ratingVisible));
			items.add(new PromotionItemView(containerView));
		}
	}

	@Override
	protected ItemsSource<Product> createItemsSource(View view) {
		return new GridProductHolder(view, getListConfig());
	}

	@Override
	protected void hideView(View view) {
		// INVISIBLE keeps the view's space in the cell, unlike the base GONE.
		view.setVisibility(View.INVISIBLE);
	}

	@Override
	public void bindSelection(CartProductViewHolder<Product> holder, boolean selected) {
		super.bindSelection(holder, selected);
		updateAvailability(holder, selected);
	}

	private void updateAvailability(CartProductViewHolder<Product> holder, boolean selected) {
		ProductStatuses.Status status = getProduct().getStatus();
		// Available products leave the status view untouched; for an unavailable one it is
		// INVISIBLE while selected and VISIBLE otherwise.
		boolean available = ProductStatuses.isAvailable(status);
		if (!available) {
			View statusView = holder.getView().findViewById(StatusFiller.ITEM_STATUS);
			statusView.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
		}
	}
}
