/*
 * Details activity variant whose fragment is CartAwareProductDetailsFragment and which owns a
 * CartBase created in onCreate. The cart gets a navigator to the cart summary, the controller's
 * event source and lifecycle events, and the app's currency. A small summary view is inflated into
 * the action bar, made visible and bound to the cart. Quantity changes and the cart observable are
 * forwarded to this cart, and getCart exposes it through CartProductDetails.
 */
package eu.pelravex.vas.product.details;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import eu.pelravex.vas.cart.CartBase;
import eu.pelravex.vas.cart.CartItem;
import eu.pelravex.vas.cart.CartObservable;
import eu.pelravex.vas.cart.CartOperationsFactory;
import eu.pelravex.vas.cart.CartProductAdder;
import eu.pelravex.vas.cart.CartSummaryNavigator;
import eu.pelravex.vas.cart.summary.CartSummarySmall;
import eu.pelravex.vas.product.ProductSettings;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.quantity.Quantity;

/**
 * Product details activity that contains a cart summary and allows adding products to cart.
 */
public class ProductDetailsWithCartActivity extends BaseProductDetailsActivity implements CartProductDetails {
	/**
	 * Null until initCart runs in onCreate; every delegating method needs it set.
	 */
	private CartBase cart;

	@Override
	protected Fragment createFragment(ProductWithTypeRepresentation productWithTypeRepresentation) {
		return CartAwareProductDetailsFragment.newInstance(productWithTypeRepresentation);
	}

	@Override
	public void onCartQuantityChanged(CartItem item, Quantity q) {
		cart.onCartQuantityChanged(item, q);
	}

	@Override
	public CartObservable getCartObservable() {
		return cart.getCartObservable();
	}

	protected void initCart() {
		cart = new CartBase(new CartSummaryNavigator(getWindowCaller()), getController().createEventSource(), getController().getLifecycleEvents(), ProductSettings.getCurrency(this.getAppContext()));
		CartSummarySmall summary = CartSummarySmall.inflateIntoActionBar(getLayoutInflater(), getSupportActionBar());
		summary.setVisibility(View.VISIBLE);
		CartOperationsFactory.bindCart(cart, summary, this);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		initCart();
	}

	@Override
	public CartProductAdder getCart() {
		return cart;
	}
}
