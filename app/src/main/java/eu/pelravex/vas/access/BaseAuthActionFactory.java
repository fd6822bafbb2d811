/*
 * Supplies the login half of AuthActionFactory: a password login action built from the context's
 * auth state, the shared installation code store, an AuthenticationOperation and the dialog host,
 * tagged with the subclass's auth type. Registration is left to subclasses.
 */
package eu.pelravex.vas.access;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.access.authentication.action.AuthenticationOperation;
import eu.pelravex.vas.access.authentication.action.PasswordAuthenticateAction;
import eu.pelravex.vas.access.hello.HelloResult;

public abstract class BaseAuthActionFactory implements AuthActionFactory {

    protected abstract String getAuthType();

    @Override
    public Deliverable createLoginAction(AuthContext context, Callback<Object, Void> callback, HelloResult result) {
	return new PasswordAuthenticateAction(callback, context.getAuthState(), InstallationCodeStore.getInstance(), new AuthenticationOperation(context),
		context.getDialogHost(), getAuthType());
    }
}
