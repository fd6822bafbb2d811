/*
 * Wraps the register requester so that a response with status 0 marks the auth state as
 * authenticated and stores its auth types before the result is converted and passed on. Any other
 * status leaves the state unchanged.
 */
package eu.pelravex.vas.access.register;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.MappedRequester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.access.AuthContext;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.register.model.RegisterResult;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

final class RegisterOperation extends MappedRequester<RegisterResult, AuthRequest, SingleQueryResponse, AuthRequest> {

    final AuthContext session;

	RegisterOperation(ValueRequester<? extends RegisterResult, ? super AuthRequest> executor, Converter<? super AuthRequest, ? extends AuthRequest> paramsConverter,
	        Converter<? super RegisterResult, ? extends SingleQueryResponse> resultConverter, AuthContext session) {
        // The superclass takes the result converter before the params converter, the reverse of
        // this constructor's order.
        super(executor, resultConverter, paramsConverter);
        this.session = session;
	}

	@Override
	protected void deliver(RegisterResult result, Consumer<? super SingleQueryResponse> callback) {
		if (result.getFirstStatusValue() == 0) {
			session.getAuthState().setAuthTypes(result.getAuthTypes());
			session.getAuthState().setAuthenticated(true);
		}
		super.deliver(result, callback);
	}
}
