package eu.pelravex.vas.product.options.resolver;

import eu.pelravex.vas.order.history.PricedProduct;
import eu.pelravex.vas.product.ProductQuantityEntry;
import eu.pelravex.vas.product.options.ProductOptionsListener.ProductOptionsResultListener;
import eu.pelravex.vas.quantity.Quantity;

import java.util.HashMap;

/**
 * Confirms adding a product without variants to {@link ProductOptionsResultListener}.
 */
public class NoVariantsResolver extends DelegatingOptionsCallback {
	/**
	 * @param delegate listener to be informed when product is added.
	 */
	public NoVariantsResolver(ProductOptionsResultListener delegate) {
		super(delegate);
	}

	/**
	 * Confirms at once without any request: no variant id, no options and a quantity of one.
	 */
	@Override
	public void onProductSelected(PricedProduct product) {
		onConfirmed(new ProductQuantityEntry(product.getId(), null, new HashMap<String, Object>(), Quantity.ONE));		
	}
}
