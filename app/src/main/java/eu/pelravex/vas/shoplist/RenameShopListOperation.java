package eu.pelravex.vas.shoplist;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.shoplist.model.RenameShopListParams;
import eu.pelravex.vas.shoplist.model.RenameShopListQuery;
import eu.pelravex.vas.shoplist.model.RenameShopListRequest;

/**
 * Server request operation that renames a shopping list. The base class passes createRequest an
 * untyped parameter, which is cast here to the rename parameters and wrapped as a request inside a
 * query.
 */
public class RenameShopListOperation extends RequestOperation {
	public RenameShopListOperation(Loader loader, StateRegistry stateRegistry, ContextInfoProvider contextInfoProvider) {
		super(loader, stateRegistry, contextInfoProvider);
	}

	protected RenameShopListQuery createQuery(RenameShopListParams param) {
		return new RenameShopListQuery(new RenameShopListRequest(param));
	}

	@Override
	protected ContextAware createRequest(Object parameter) {
		// Any other parameter type fails with ClassCastException before a query is built.
		return createQuery((RenameShopListParams) parameter);
	}
}
