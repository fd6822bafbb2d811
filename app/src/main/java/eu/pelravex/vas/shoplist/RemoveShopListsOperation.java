package eu.pelravex.vas.shoplist;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.shoplist.model.RemoveShopListsQuery;
import eu.pelravex.vas.shoplist.model.RemoveShopListsRequest;

import java.util.Collection;

/**
 * Server request operation that deletes shopping lists by id. The base class hands createRequest
 * an untyped parameter, expected to be a collection of list ids, which is wrapped as a request
 * inside a query.
 */
public class RemoveShopListsOperation extends RequestOperation {
	public RemoveShopListsOperation(Loader loader, StateRegistry stateRegistry, ContextInfoProvider contextInfoProvider) {
		super(loader, stateRegistry, contextInfoProvider);
	}

	protected RemoveShopListsQuery createQuery(Collection<Long> listIds) {
		return new RemoveShopListsQuery(new RemoveShopListsRequest(listIds));
	}

	@Override
	protected ContextAware createRequest(Object parameter) {
		// The cast is unchecked: only that the object is a Collection is verified here, not the
		// type of its elements.
		return createQuery((Collection<Long>) parameter);
	}
}
