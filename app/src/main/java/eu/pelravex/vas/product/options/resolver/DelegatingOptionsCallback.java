/*
 * Base listener that forwards cancellation and confirmation to the wrapped result listener and
 * leaves the handling of a selected product to subclasses such as the variant resolvers.
 */
package eu.pelravex.vas.product.options.resolver;

import eu.pelravex.vas.product.ProductQuantity;
import eu.pelravex.vas.product.options.ProductOptionsListener;
import eu.pelravex.vas.product.options.ProductOptionsListener.ProductOptionsResultListener;

public abstract class DelegatingOptionsCallback implements ProductOptionsListener, ProductOptionsResultListener {
	/**
	 * Must not be null, because both forwarding methods call it without a check.
	 */
	private ProductOptionsResultListener delegate;

	public DelegatingOptionsCallback(ProductOptionsResultListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onCancelled() {
		delegate.onCancelled();
	}

	@Override
	public void onConfirmed(ProductQuantity productQuantity) {
		delegate.onConfirmed(productQuantity);
	}
}
