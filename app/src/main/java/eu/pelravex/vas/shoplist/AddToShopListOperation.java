/*
 * Turns the raw request handed to RequestOperation into the query that adds entries to a shop
 * list. createRequest casts the request to ShopListEntriesParams, and buildQuery wraps it in an
 * AddToShopListRequest inside an AddToShopListQuery.
 */
package eu.pelravex.vas.shoplist;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.shoplist.model.AddToShopListQuery;
import eu.pelravex.vas.shoplist.model.AddToShopListRequest;
import eu.pelravex.vas.shoplist.model.ShopListEntriesParams;

class AddToShopListOperation extends RequestOperation {

    AddToShopListOperation(Loader loader, StateRegistry registry, String operationName, ContextInfoProvider contextInfoProvider) {
        super(loader, registry, operationName, contextInfoProvider);
    }

    @Override
    protected ContextAware createRequest(Object request) {
        // A request of any other type fails here with a ClassCastException.
        return buildQuery((ShopListEntriesParams) request);
    }

    protected AddToShopListQuery buildQuery(ShopListEntriesParams request) {
        return new AddToShopListQuery(new AddToShopListRequest(request));
    }
}
