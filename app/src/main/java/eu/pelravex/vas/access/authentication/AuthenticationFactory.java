/*
 * Builds AuthenticateOperation instances in one of two ways: from an OperationsProvider, which
 * first creates a loader for SingleQueryResponse results wired to the error listener, or from an
 * existing state registry and loader.
 */
package eu.pelravex.vas.access.authentication;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.ErrorListener;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.NetworkQuery;

public class AuthenticationFactory {

    public static ValueRequester<? extends SingleQueryResponse, ? super AuthRequest> createOperation(OperationsProvider provider,
            ErrorListener<? super Void> errorListener) {
        // The loader is raw here, and the overload below takes it as Loader<NetworkQuery,
        // SingleQueryResponse> through an unchecked conversion.
        Loader loader = OperationFactory.createOperation(SingleQueryResponse.class, provider, errorListener);
        // The provider's lifecycle is the StateRegistry that the operation receives.
        return createOperation(provider.getLifecycle(), loader);
    }

    public static AuthenticateOperation createOperation(StateRegistry state, Loader<NetworkQuery, SingleQueryResponse> loader) {
        return new AuthenticateOperation(loader, state);
    }

}
