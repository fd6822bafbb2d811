/*
 * Builds the request that clears the cart. createRequest casts its input to an AppIdParam and
 * passes it to buildQuery, which returns a new ClearCartQuery whose context holds only that app
 * id. The loader, state registry, session id and context info are passed straight to the
 * RequestOperation base through the constructor.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.app.context.ContextIdParams;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.cart.model.ClearCartQuery;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;

public class ClearCartNetworkOperation extends RequestOperation {
    public ClearCartNetworkOperation(Loader loader, StateRegistry stateRegistry, String sessionId, ContextInfoProvider infoProvider) {
        super(loader, stateRegistry, sessionId, infoProvider);
    }

    protected ClearCartQuery buildQuery(AppIdParam inputParams) {
        ClearCartQuery query = new ClearCartQuery();
        // Only the app id is sent, as the context params.
        query.applyContext(new ContextIdParams(inputParams.getAppId()));
        return query;
    }

    /**
     * Widens the ClearCartQuery from buildQuery to the declared ContextAware return type.
     */
    protected ContextAware createRequest(Object inputParams) {
        // inputParams must be an AppIdParam; anything else throws ClassCastException.
        return this.buildQuery((AppIdParam)inputParams);
    }
}
