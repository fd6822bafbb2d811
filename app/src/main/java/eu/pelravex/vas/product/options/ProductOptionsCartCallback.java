/*
 * Bridges the buy button and the options flow. onBuy hands the product to the options listener,
 * and when that flow later calls onConfirmed, the configured product is added to the cart;
 * onCancelled leaves the cart untouched.
 */
package eu.pelravex.vas.product.options;

import eu.pelravex.vas.cart.CartProductAdder;
import eu.pelravex.vas.cart.ui.controls.CartBuyButton;
import eu.pelravex.vas.order.history.RepeatOrderProductWrapper;
import eu.pelravex.vas.product.OrderableProduct;
import eu.pelravex.vas.product.ProductQuantity;

import java.util.Map;

/**
 * 
 * Passes bought products to product options and adds the configured product to the cart.
 */
public  class ProductOptionsCartCallback implements CartBuyButton.BuyListener, ProductOptionsListener.ProductOptionsResultListener {
	private final ProductOptionsListener listener;
	private final CartProductAdder cart;

	public ProductOptionsCartCallback(ProductOptionsListener controller,  CartProductAdder cart) {
		this.listener = controller;
		this.cart = cart;
	}
	@Override
	public void onConfirmed(ProductQuantity result) {
		// Copies only the id, variant id and attributes into a small OrderableProduct and passes
		// the quantity's value separately, so the cart receives no name or unit.
		cart.addProduct(new CartProductParams(result.getId(), result.getOptionalId(), result.getAttributes()), result.getQuantity().getValue());
	}
	@Override
	public void onCancelled() {
		// NOP
	}
	@Override
	public void onBuy(FlaggedProduct product) {
		// Wraps the flagged product with a null second argument so that it meets the PricedProduct
		// type the listener expects.
		listener.onProductSelected(new RepeatOrderProductWrapper(product, null));
	}

	private static class CartProductParams implements OrderableProduct {

		private long productId;
		private Long variantId;
		private Map<String, Object> params;

		public CartProductParams(long productId, Long variantId, Map<String, Object> params) {
			this.productId = productId;
			this.variantId = variantId;
			this.params = params;
		}
		@Override
		public Map<String, Object> getAttributes() {
			return params;
		}
		@Override
		public Long getOptionalId() {
			return variantId;
		}
		@Override
		public long getId() {
			return productId;
		}
	}

}
