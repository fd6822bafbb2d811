/*
 * Turns a request parameter into a query for product params. createRequest casts the parameter and
 * hands it to createQuery, which wraps it in a ProductParamsRequest inside a ProductParamsQuery.
 * The loader and context provider go to the base RequestOperation.
 */
package eu.pelravex.vas.product.options.resolver;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.product.options.model.ProductParamsQuery;
import eu.pelravex.vas.product.options.model.ProductParamsRequest;
import eu.pelravex.vas.product.options.model.ProductVariantsParams;

/**
 * Unlike ProductVariantsOperation, this takes no state registry or key.
 */
public class ProductParamsOperation extends RequestOperation {
	public ProductParamsOperation(Loader loader, ContextInfoProvider contextInfoProvider) {
		super(loader, contextInfoProvider);
	}

	/**
	 * Callers must pass ProductVariantsParams. Any other type throws ClassCastException.
	 */
	@Override
	protected ContextAware createRequest(Object param) {
		return createQuery((ProductVariantsParams) param);
	}
	
	/**
	 * createRequest always routes through here, so overriding this in a subclass changes the query
	 * built for every request.
	 */
	protected ProductParamsQuery createQuery(ProductVariantsParams params) {
		return new ProductParamsQuery(new ProductParamsRequest(params));
	}
}
