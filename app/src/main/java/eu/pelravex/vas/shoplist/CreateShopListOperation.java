package eu.pelravex.vas.shoplist;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.shoplist.model.CreateShopListQuery;
import eu.pelravex.vas.shoplist.model.CreateShopListRequest;
import eu.pelravex.vas.shoplist.model.NamedEntryIdsParams;

/**
 * Server request operation that creates a shopping list from a name and entry ids. The base class
 * calls createRequest with an untyped parameter, which is cast here and wrapped as a request
 * inside a query.
 */
class CreateShopListOperation extends RequestOperation {
	CreateShopListOperation(Loader loader, StateRegistry stateRegistry, ContextInfoProvider contextInfoProvider) {
		super(loader, stateRegistry, contextInfoProvider);
	}

	protected CreateShopListQuery createQuery(NamedEntryIdsParams listNameAndEntryIds) {
		return new CreateShopListQuery(new CreateShopListRequest(listNameAndEntryIds));
	}

	@Override
	protected ContextAware createRequest(Object parameter) {
		// A parameter of any other type fails with ClassCastException.
		return createQuery((NamedEntryIdsParams) parameter);
	}
}
