/*
 * Base for product list rows that carry a cart button. It stores the layout id and list parameters
 * and builds a CartProductViewHolder around an items source that the subclass supplies. The
 * product is bound after styling. Selection hides the cart manipulator, and image loading sizes
 * images from getHeight.
 */
package eu.pelravex.vas.product.list.items;

import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.cart.ui.CartManipulatorBinder;
import eu.pelravex.vas.items.list.ImageSectionItem;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.product.ProductDisplayable;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductsListCurrencyParams;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;

/**
 * Products items.
 */
public abstract class BaseProductItem<VR extends CartProductViewHolder<P>, P extends ProductDisplayable>
		extends ProductButtonItem<VR> {

	/**
	 * Parameters of the list this row belongs to; ProductItem narrows the type when reading it.
	 */
	private ProductsListCurrencyParams itemsList;
	private int layoutId;

	public BaseProductItem(P product, ProductButton button, int layoutId, ProductsListCurrencyParams listParams)  {
		super(product, button);
		this.layoutId = layoutId;
		this.itemsList = listParams;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void bindSelection(BaseListItem.BaseItemHolder holder, boolean selected) {
		// The cast relies on holders coming from createHolder, which builds a
		// CartProductViewHolder.
		bindSelection((VR) holder, selected);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void applyStyle(CartProductViewHolder viewHolder, StyleNode style) {
		super.applyStyle((VR) viewHolder, style);
		// The product is bound only after the parent has applied the style to the holder.
		viewHolder.bind(getProduct());
	}

	public void bindSelection(VR holder, boolean selected) {
		View target = holder.getCartContainer().findViewById(CartManipulatorBinder.manipulatorViewId);
		if (target != null) {
			// The manipulator is hidden while the row is selected or when the product cannot be
			// added. An unselected row with an addable product shows it, and a layout without the
			// manipulator view is left alone.
			if (selected || !isAddable()) {
				hideView(target);
			} else {
				showView(target);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadImages(ImageLoader loader, BaseListItem.BaseItemHolder holder) {
		VR resultHolder = (VR) holder;
		loadImages(loader, resultHolder);
	}

	public void loadImages(ImageLoader loader, VR holder) {
		ImageSectionItem<?> imagesList = holder.getItem().getItems();
		if (imagesList != null) {
			// Image size comes from getHeight: 100 by default and 150 for event booking rows.
			final ImageSize imageQuality = new ImageSize(getHeight());
			imagesList.setImageStyle(imageQuality);
			imagesList.bindImageIfShown(loader);
		}
	}

	@Override
	public BaseListItem.BaseItemHolder createHolder(View view) {
		ItemsSource<P> composite = createItemsSource(view);
		// Besides the items source the subclass builds for this view, the holder receives the
		// layout id and the strategy class.
		return new CartProductViewHolder<P>(getLayoutId(), view, composite, getStrategyClass());
	}

	protected abstract ItemsSource<P> createItemsSource(View view);

	protected int getHeight() {
		return 100;
	}

	protected void hideView(View view) {
		// GONE also removes the view's space in the layout; the grid row overrides this with
		// INVISIBLE.
		view.setVisibility(View.GONE);
	}

	protected void applyStyleTo(BaseListItem.BaseItemHolder holder, StyleNode style) {
		@SuppressWarnings("unchecked")
		VR castedHolder = (VR) holder;
		applyStyle(castedHolder, style);
	}

	@Override
	public int getLayoutId() {
		return layoutId;
	}

	protected ProductsListCurrencyParams getItemsList() {
		return this.itemsList;
	}

	@SuppressWarnings("unchecked")
	public P getProduct() {
		// Reads the data through super, so it does not loop back into the getData override below.
		return (P) super.getData();
	}

	@Override
	public Object getData() {
		return this.getProduct();
	}

	private void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}

}
