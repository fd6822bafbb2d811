/*
 * Product list rows that put a cart manipulator into their holder. applyStyleExtras casts the
 * holder to VR and calls applyStyle, which passes the holder's cart container, the style, the
 * strategy and the subclass's isAddable answer to the item's own CartManipulatorBinder.
 * matchesType lets a recycled holder be reused only when it reports the same strategy class, so
 * the manipulator already bound in it is of the kind this item expects.
 */
package eu.pelravex.vas.product.list.items;

import android.view.ViewGroup;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.cart.ui.CartManipulatorBinder;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.SelectableItem;
import eu.pelravex.vas.product.buttons.ProductButton;

/**
 * Base for product rows with a cart manipulator. The ProductButton strategy decides which
 * manipulator is bound into the holder's cart container.
 */
public abstract class ProductButtonItem<VR extends CartProductViewHolder> extends SelectableItem {
	/**
	 * One binder per item, created with the item and used for every holder the item is styled
	 * into.
	 */
	private final CartManipulatorBinder cartHelper = new CartManipulatorBinder();
	private ProductButton strategy;

	public ProductButtonItem(Object product, ProductButton strategy) {
		super(product);
		this.strategy = strategy;
	}

	protected void applyStyle(final VR chunk, StyleNode style) {
		final ViewGroup container = chunk.getCartContainer();
		// isAddable is asked on every call, not cached.
		cartHelper.bindManipulator(container, style, strategy, isAddable());
	}

	protected abstract boolean isAddable();

	/**
	 * A holder is reused only if the base type check passes and it was built for the same
	 * ProductButton class. Holders that aren't CartProductViewHolder never match. The local
	 * "strategy" shadows the field.
	 */
	@Override
	public boolean matchesType(BaseListItem.BaseItemHolder holder) {
		boolean force = super.matchesType(holder);
		boolean strategy = false;
		if (holder instanceof CartProductViewHolder) {
			strategy = isSameStrategy((CartProductViewHolder) holder);
		}
		return force && strategy;
	}

	/**
	 * Calls getClass on the strategy given to the constructor, so a null strategy throws
	 * NullPointerException here and in getStrategyClass.
	 */
	protected boolean isSameStrategy(CartProductViewHolder holder) {
		// Compares exact classes, so a subclass of the strategy counts as a different strategy.
		return strategy.getClass().equals(holder.getStrategyClass());
	}

	@Override
	protected void applyStyleExtras(BaseListItem.BaseItemHolder chunk, StyleNode style) {
		// Unchecked cast. A holder that is not a CartProductViewHolder fails here with
		// ClassCastException.
		applyStyle((VR) chunk, style);
	}

	@SuppressWarnings("unchecked")
	protected Class<? extends ProductButton> getStrategyClass() {
		// getClass already yields a class of a ProductButton subtype; the cast only changes the
		// wildcard's static type.
		return (Class<? extends ProductButton>) strategy.getClass();
	}
}
