/*
 * Request operation for product details. createRequest turns a Long product id into a
 * ProductDetailsQuery built from a ProductDetailsRequest and the same id, then wraps it in a
 * LoggedQuery tagged with the window and the ProductDetails data source type.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.logging.LoggedQuery;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.product.details.model.ProductDetailsQuery;
import eu.pelravex.vas.product.details.model.ProductDetailsRequest;
import eu.pelravex.vas.product.details.model.ProductDetailsResult;
import eu.pelravex.vas.windows.NamedWindow;

public class ProductDetailsOperation extends RequestOperation {
	private NamedWindow windows;

	public ProductDetailsOperation(Loader<? super LoggedQuery, ProductDetailsResult> loader, ContextInfoProvider provider, NamedWindow windows) {
		super(loader, provider);
		this.windows = windows;
	}

	protected LoggedQuery createQuery(Long productId) {
		ProductDetailsQuery q = new ProductDetailsQuery(new ProductDetailsRequest(productId.longValue()), productId.longValue());
		return new LoggedQuery(q, windows, VasDataSourceType.ProductDetails);
	}

	@Override
	protected ContextAware createRequest(Object key) {
		return createQuery((Long) key);
	}
}
