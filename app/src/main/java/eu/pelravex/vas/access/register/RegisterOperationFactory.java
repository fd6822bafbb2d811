/*
 * Assembles the register chain. A RegisterResult loader from OperationFactory is bound to the auth
 * context and error listener, RegisterQueryOperation builds queries with the new-user flag, and
 * RegisterOperation updates the auth state on success. Both converters are identity, so requests
 * and results pass through unchanged.
 */
package eu.pelravex.vas.access.register;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.operations.ErrorListener;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.access.AuthContext;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.register.model.RegisterResult;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

public class RegisterOperationFactory {

	public static ValueRequester<? extends SingleQueryResponse, ? super AuthRequest> create(AuthContext authContext, ErrorListener<? super Void> errorListener, boolean isNewUser) {
		RegisterQueryOperation registerOperation = new RegisterQueryOperation(OperationFactory.createOperation(RegisterResult.class, authContext, errorListener), authContext.getLifecycle(), isNewUser);
		ValueRequester<? extends SingleQueryResponse, ? super AuthRequest> operation =
		        new RegisterOperation(registerOperation, IdentityConverter.getInstance(), IdentityConverter.getInstance(), authContext);
		return operation;
	}
}
