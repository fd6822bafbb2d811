/*
 * Cart-aware variant that always shows product details in a pane, with no tablet check, and
 * exposes the list's cart to those details. Cart adding, the cart observable and quantity changes
 * are all delegated to the cart held by the cart view. A no-op text listener is supplied.
 */
package eu.pelravex.vas.product.list.activities;

import android.os.Bundle;

import eu.pelravex.vas.cart.CartItem;
import eu.pelravex.vas.cart.CartObservable;
import eu.pelravex.vas.cart.CartProductAdder;
import eu.pelravex.vas.fragments.pane.PaneDispatcher;
import eu.pelravex.vas.h.NoOpTextListener;
import eu.pelravex.vas.h.TextListener;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.BaseProductDetailsFragment;
import eu.pelravex.vas.product.details.CartAwareProductDetailsFragment;
import eu.pelravex.vas.product.details.CartProductDetails;
import eu.pelravex.vas.product.listpane.ProductsListPane;
import eu.pelravex.vas.quantity.Quantity;

/**
 * A version of {@link AbsProductsListWithCartActivity} supporting multi-pane product details layout.
 */
public class MultiPaneProductsListWithCartActivity extends AbsProductsListWithCartActivity
		implements CartProductDetails
{

	private ProductsListPane<BaseProductDetailsFragment> detailsPane;

	@Override
	public CartProductAdder getCart()
	{
		return getCartView().getCart();
	}

	@Override
	public TextListener getListener()
	{
		// A new no-op listener is returned on each call, so label updates from the details have no
		// effect.
		return new NoOpTextListener();
	}

	@Override
	public void onCartQuantityChanged(CartItem item, Quantity quantity)
	{
		// Forwards to the cart held by the list presenter, the same cart that getCart exposes.
		getCartView().getCart().onCartQuantityChanged(item, quantity);
	}

	/**
	 * Product details with cart in the pane.
	 */
	@Override
	public void onProductSelected(ProductWithTypeRepresentation product)
	{
		// The pane dispatcher is built from the product, and the fragment is registered under the
		// same tag the default multi-pane activity uses.
		this.detailsPane.showDetails(CartAwareProductDetailsFragment.newInstance(product),
				"BaseProductDetailsFragment$FRAGMENT_TAG", new PaneDispatcher(product));
	}

	@Override
	public CartObservable getCartObservable()
	{
		return getCartView().getCartObservable();
	}

	/**
	 * Use splitter pane.
	 */
	@Override
	protected ProductsListController popBackStack()
	{
		// Created while initUi asks for the controller, and kept for the attach call in onCreate.
		this.detailsPane = new ProductsListPane<BaseProductDetailsFragment>(this);
		return this.detailsPane;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.detailsPane.attach();
	}

}
