package eu.pelravex.vas.shoplist;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.shoplist.model.AddEntriesParams;
import eu.pelravex.vas.shoplist.model.RemoveShopListEntriesQuery;
import eu.pelravex.vas.shoplist.model.RemoveShopListEntriesRequest;

/**
 * Server request operation that removes entries from a shopping list. The untyped parameter from
 * the base class is cast to AddEntriesParams and wrapped as a request inside a query.
 */
class RemoveShopListEntriesOperation extends RequestOperation {
	RemoveShopListEntriesOperation(Loader ex, StateRegistry res, ContextInfoProvider ctx) {
		super(ex, res, ctx);
	}

	protected RemoveShopListEntriesQuery createQuery(AddEntriesParams params) {
		return new RemoveShopListEntriesQuery(new RemoveShopListEntriesRequest(params));
	}

	@Override
	protected ContextAware createRequest(Object parameter) {
		// Any other parameter type fails with ClassCastException before a query is built.
		return createQuery((AddEntriesParams) parameter);
	}

}
