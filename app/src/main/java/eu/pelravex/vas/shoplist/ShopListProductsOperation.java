package eu.pelravex.vas.shoplist;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.shoplist.model.ShopListProductsQuery;

/**
 * Server request operation that loads the products of one shopping list from its id; unlike the
 * other shop-list operations here, it is built without a state registry.
 */
public class ShopListProductsOperation extends RequestOperation {
	public ShopListProductsOperation(Loader ex, ContextInfoProvider ctx) {
		super(ex, ctx);
	}

	protected ShopListProductsQuery createQuery(Long param) {
		// A null id throws NullPointerException when unboxed.
		return new ShopListProductsQuery(param.longValue());
	}

	@Override
	protected ContextAware createRequest(Object parameter) {
		return createQuery((Long) parameter);
	}
}
