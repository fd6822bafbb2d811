/*
 * OperationBuilder for authentication: given a callback, the delayed-params value and a
 * network-query loader, it wraps an AuthenticateOperation in a HelloOperation bound to the
 * provider's lifecycle, and it declares SingleQueryResponse as the result type.
 */
package eu.pelravex.vas.access.authentication.action;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.authentication.AuthenticationFactory;
import eu.pelravex.vas.access.hello.HelloOperation;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.ConvertingOperation;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationBuilder;

public class AuthenticationOperation extends OperationBuilder<AuthRequest, SingleQueryResponse, SingleQueryResponse> {

    public AuthenticationOperation(OperationsProvider provider) {
        super(provider);
    }

    @Override
    protected ConvertingOperation<AuthRequest, SingleQueryResponse, SingleQueryResponse> createOperation(
            Callback<? super SingleQueryResponse, ? super Void> callback, int delayedParams,
            Loader<NetworkQuery, SingleQueryResponse> loader, OperationsProvider provider) {
        // The outer HelloOperation and the inner AuthenticateOperation share the same lifecycle,
        // and the returned operation takes AuthRequest input and SingleQueryResponse results.
        return new HelloOperation<AuthRequest, SingleQueryResponse>(callback, provider.getLifecycle(), delayedParams, AuthenticationFactory
                .createOperation(provider.getLifecycle(), loader));
    }

    @Override
    protected Class<SingleQueryResponse> getResultType() {
        return SingleQueryResponse.class;
    }

}
