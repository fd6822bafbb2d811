/*
 * Request operation whose requests are ProductVariantsQuery objects, each built from the requested
 * product.
 */
package eu.pelravex.vas.product.options.resolver;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.model.ProductVariantsQuery;

public class ProductVariantsOperation extends RequestOperation {
	public ProductVariantsOperation(Loader loader, StateRegistry stateRegistry, String key, ContextInfoProvider contextInfoProvider) {
		super(loader, stateRegistry, key, contextInfoProvider);
	}
	
	@Override
	protected ContextAware createRequest(Object param) {
		// The parameter must be a ParcelableProductWithOptionsAndQuantity; any other type makes
		// the cast throw ClassCastException.
		return createQuery((ParcelableProductWithOptionsAndQuantity) param);
	}

	/**
	 * Protected so a subclass can return a differently built query for the same product.
	 */
	protected ProductVariantsQuery createQuery(ParcelableProductWithOptionsAndQuantity product) {
		return new ProductVariantsQuery(product);
	}
}
