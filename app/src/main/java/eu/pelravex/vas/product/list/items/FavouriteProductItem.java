/*
 * Shows one Product as a double-line list row of type ListItemProduct. createHolder builds a
 * holder with a composite binder, the holder's initialize styles the row, and applyStyle pushes
 * the product through the binder so the price and name are filled. The currency is fixed into the
 * binder's formatter when the holder is made.
 */
package eu.pelravex.vas.product.list.items;

import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.items.NameItemView;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.logic.money.MoneyFormatter;
import eu.pelravex.vas.product.CurrentPriceFiller;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.CompositeViewBinder;

import java.util.List;

/**
 * List row for one Product. A composite binder fills in the current price and the name.
 */
public class FavouriteProductItem extends BaseListItem<FavouriteProductItem.ProductViewHolder> {
	/**
	 * Set only in the constructor in this class, and read when each holder is created.
	 */
	private Money.Currency currency;

	public FavouriteProductItem(Product product, Money.Currency currency) {
		super(product);
		this.currency = currency;
	}

	/**
	 * The cast holds for data set by the constructor, which only accepts a Product.
	 */
	public Product getProduct() {
		return (Product) super.getData();
	}

	@Override
	public void applyStyle(final ProductViewHolder chunk, StyleNode style) {
		// Styling also rebinds the product, so every restyle refreshes the price and name from the
		// current data.
		chunk.binder.accept(getProduct());
	}

	@Override
	public BaseItemHolder createHolder(View view) {
		// The binder keeps the currency this item was built with. A recycled holder keeps
		// formatting prices in that currency.
		return new ProductViewHolder(getLayoutId(), view, new ProductDetailsBinder(view, currency));
	}

	@Override
	public String getTypeName() {
		return "ListItemProduct";
	}

	@Override
	public int getLayoutId() {
		return AppResourceIds.LayoutIds.list_item_product_double_line_favourite;
	}

	@Override
	public Object getData() {
		// Returns the same object as the base class, typed through getProduct.
		return getProduct();
	}

	private static class ProductDetailsBinder extends CompositeViewBinder<Product> {
		private final MoneyFormatter moneyFormatter;

		private ProductDetailsBinder(View listItemLayout, Money.Currency currency) {
			super(listItemLayout);
			// The formatter is built once per holder from the item's currency and reused on every
			// rebind.
			this.moneyFormatter = new MoneyFormatter(currency, false);
		}

		@Override
		protected void collectBinders(List<Binder<? super Product>> binders, View listItemLayout) {
			// Binders are added price first, then name, and that is the order they are collected
			// in.
			binders.add(new CurrentPriceFiller(listItemLayout, moneyFormatter));
			binders.add(new NameItemView(listItemLayout));
		}
	}

	protected static class ProductViewHolder extends BaseListItem.BaseItemHolder {
		private final ProductDetailsBinder binder;

		public ProductViewHolder(int layoutId, View view, ProductDetailsBinder productDetailsBinder) {
			super(layoutId, view);
			this.binder = productDetailsBinder;
		}

		@Override
		public void initialize(StyleNode style) {
			super.initialize(style);
			// The base holder is styled first, then the binder's child views.
			binder.initialize(style);
		}
	}
}
