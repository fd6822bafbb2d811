/*
 * Registers handling for status codes 403 and 401 with a registrar. Each code has its own
 * operation factory, supplied at construction. The lifecycle base class turns each factory into a
 * queued operation through createOperation and provides the shared listener. keyName identifies
 * each registration by the code's decimal string, so 403 becomes "403".
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.AbstractDispatcher;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Registrar;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.LifecycleActionProvider;

/**
 * Handler for authentication-related errors (401 and 403).
 * <p/>
 * 
 * Their handling is based on provided operation factories
 */
public class AuthErrorMapping extends LifecycleActionProvider<Integer, Integer> {
    private ActionOperationFactory<? super Integer, ?, ?> forbiddenAction;
    private ActionOperationFactory<? super Integer, ?, ?> unauthorizedAction;

    public AuthErrorMapping(StateRegistry registry, AbstractDispatcher<OperationMessage<Integer>> dispatcher,
                            ActionOperationFactory<? super Integer, ?, ?> forbidden,
                            ActionOperationFactory<? super Integer, ?, ?> unauthorized) {
        super(registry, dispatcher);
        setActions(forbidden, unauthorized);
    }

    private void setActions(ActionOperationFactory<? super Integer, ?, ?> forbidden,
                            ActionOperationFactory<? super Integer, ?, ?> unauthorized) {
        forbiddenAction = forbidden;
        unauthorizedAction = unauthorized;
    }

    @Override
    protected String keyName(Integer resId) {
        // String.valueOf gives each integer code a distinct key. A null code takes the Object
        // overload and yields "null".
        return String.valueOf(resId);
    }

    @Override
    public void subscribe(Registrar<Integer, Integer> registrar) {
        // Both codes share the same listener from the base class and differ only in the factory,
        // so 403 and 401 can trigger different actions.
        registrar.subscribe(403, createOperation(403, forbiddenAction),
                getListener());
        registrar.subscribe(401,
                createOperation(401, unauthorizedAction), getListener());
    }
}
