/*
 * A request operation whose payload is turned into a SimplifiedProductsListQuery. The query is
 * built in createQuery, which subclasses can override.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.product.list.model.ContextFilterParameters;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListQuery;

public class ProductsListQueryOperation extends RequestOperation{

	public ProductsListQueryOperation(Loader loader, StateRegistry stateRegistry, String suffix, ContextInfoProvider parameterProvider) {
		super(loader, stateRegistry, suffix, parameterProvider);
	}

	public ProductsListQueryOperation(Loader loader,
			ContextInfoProvider parameterProvider) {
		super(loader, parameterProvider);
	}

	/**
	 * Subclasses can override this to send a different query built from the same filter
	 * parameters.
	 */
	protected SimplifiedProductsListQuery createQuery(ContextFilterParameters productListModel) {
		return new SimplifiedProductsListQuery(productListModel);
	}

	@Override
	protected ContextAware createRequest(Object payload) {
		// The payload must be ContextFilterParameters. Any other type throws ClassCastException,
		// while a null passes through the cast.
		return createQuery((ContextFilterParameters) payload);
	}
}
