/*
 * Builds a new AuthenticateAction on each createOperation call, passing on the context, the method
 * registry and the hello-operation factory it was given.
 */
package eu.pelravex.vas.access;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.access.hello.HelloResult;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;

public class AuthenticateActionFactory implements ActionOperationFactory<Object, Void, Void> {

    private AuthContext context;
    private AuthMethodRegistry methodRegistry;
    private ActionOperationFactory<?, ? extends HelloResult, ?> actionFactory;

    public AuthenticateActionFactory(AuthContext context, AuthMethodRegistry methodRegistry, ActionOperationFactory<?, ? extends HelloResult, ?> actionFactory) {
	this.context = context;
	this.methodRegistry = methodRegistry;
	this.actionFactory = actionFactory;
    }

    @Override
    public CancellableOperation<? super Object> createOperation(Callback<? super Void, ? super Void> callback, int flags) {
	// The flags argument is not used. Each action registers itself with the context's lifecycle
	// and dialog host in its own constructor, so creating one has those side effects.
	return new AuthenticateAction(callback, context, methodRegistry, actionFactory);
    }

}
