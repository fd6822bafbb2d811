/*
 * Supplies the clear-cart operation to the OperationBuilder base. createOperation wraps a new
 * ClearCartNetworkOperation inside a HelloOperation, and both share the provider's lifecycle. The
 * callback and seq go to the HelloOperation, while the loader and provider go to the inner network
 * operation. getResultType names SingleQueryResponse as the result.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.access.hello.HelloOperation;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.ConvertingOperation;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationBuilder;

public class ClearCartOperation extends OperationBuilder<AppIdParam, SingleQueryResponse, SingleQueryResponse> {
    public ClearCartOperation(OperationsProvider provider) {
        super(provider);
    }

    protected ConvertingOperation<AppIdParam, SingleQueryResponse, SingleQueryResponse> createOperation(Callback<? super SingleQueryResponse, ? super Void> callback, int seq, Loader<NetworkQuery, SingleQueryResponse> loader, OperationsProvider provider) {
        // The session id is the network class's full name followed by seq, so each sequence number
        // gets its own.
        return new HelloOperation(callback, provider.getLifecycle(), seq, new ClearCartNetworkOperation(loader, provider.getLifecycle(), ClearCartNetworkOperation.class.getName() + seq, provider));
    }

    /**
     * Gives the result class at run time, since the generic type argument is erased.
     */
    protected Class<SingleQueryResponse> getResultType() {
        return SingleQueryResponse.class;
    }
}
