/*
 * Request operation for product descriptions. The loader and context provider go to
 * RequestOperation. createRequest turns a key into a ProductDescriptionQuery by wrapping it first
 * in a ProductDescriptionRequest.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.product.details.model.ProductDescriptionQuery;
import eu.pelravex.vas.product.details.model.ProductDescriptionRequest;
import eu.pelravex.vas.sections.PlaceDetailsKey;

public class ProductDescriptionOperation extends RequestOperation {

	public ProductDescriptionOperation(@SuppressWarnings("rawtypes") Loader loader, ContextInfoProvider provider) {
		super(loader, provider);
	}

	protected ProductDescriptionQuery createQuery(PlaceDetailsKey key) {
		ProductDescriptionRequest r = new ProductDescriptionRequest(key);
		return new ProductDescriptionQuery(r);
	}

	@Override
	protected ContextAware createRequest(Object key) {
		return createQuery((PlaceDetailsKey) key);
	}

}
