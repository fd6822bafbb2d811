package eu.pelravex.vas.product.options;

import eu.pelravex.vas.order.history.PricedProduct;
import eu.pelravex.vas.product.ProductQuantity;

/**
 * Entry point for configuring a product before ordering. Results come back through
 * ProductOptionsResultListener.
 */
public interface ProductOptionsListener {
	/**
	 * To call, when the product is selected
	 * 
	 * @param product
	 *            - the product with options
	 */
	void onProductSelected(PricedProduct product);

	/**
	 * A callback interface for returning results.
	 */
	public interface ProductOptionsResultListener {
		/**
		 * Called with the configured product
		 * @param select
		 *            - the selected product with its quantity
		 */
		void onConfirmed(ProductQuantity select);

		/**
		 * Called when the selection was cancelled
		 */
		void onCancelled();
	}


}
