/*
 * The two flows, login and registration. Each decides which server-offered auth types it can use
 * and which factory method builds its deliverable. AuthenticateAction picks LOGIN when the auth
 * state is authenticated and REGISTER otherwise, filters types with isSupported, then calls
 * createAction.
 */
package eu.pelravex.vas.access;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.access.hello.HelloResult;
import eu.pelravex.vas.model.objects.AuthTypes.Auth;

enum InnerAuthAction {

    LOGIN {

	@Override
	boolean isSupported(Auth auth) {
	    return auth.isAuth();
	}

	@Override
	Deliverable createAction(AuthActionFactory factory, AuthContext context, Callback<Object, Void> callback, HelloResult result) {
	    return factory.createLoginAction(context, callback, result);
	}
    },
    REGISTER {

	@Override
	boolean isSupported(Auth auth) {
	    return auth.isRegister();
	}

	@Override
	Deliverable createAction(AuthActionFactory factory, AuthContext context, Callback<Object, Void> callback, HelloResult result) {
	    return factory.createRegisterAction(context, callback, result);
	}
    };

    abstract boolean isSupported(Auth auth);

    abstract Deliverable createAction(AuthActionFactory factory, AuthContext context, Callback<Object, Void> callback, HelloResult result);
}
