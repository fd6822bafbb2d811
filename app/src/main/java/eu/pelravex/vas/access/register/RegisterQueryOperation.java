/*
 * Loader for register queries, keyed under this class's name; every query it builds carries the
 * new-user flag fixed at construction.
 */
package eu.pelravex.vas.access.register;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.register.model.RegisterQuery;
import eu.pelravex.vas.access.register.model.RegisterRequest;
import eu.pelravex.vas.access.register.model.RegisterResult;

/**
 * Creates register queries for the given authorization request.
 */
public class RegisterQueryOperation extends AbstractLoader<RegisterQuery, RegisterResult, AuthRequest> {

    /**
     * Sent in every RegisterRequest; RegisterFragment passes true for a new-user registration.
     */
    private boolean isNewUser;

    RegisterQueryOperation(Loader<? super RegisterQuery, RegisterResult> intermediate, StateRegistry registry, boolean isNewUser) {
        super(intermediate, registry, RegisterQueryOperation.class.getName());
        this.isNewUser = isNewUser;
    }

    /**
     * The flag set in the constructor applies to every query built here, whether for registration
     * or login.
     */
    protected RegisterQuery createQuery(AuthRequest param) {
        return new RegisterQuery(new RegisterRequest(param, isNewUser));
    }

    /**
     * The key is the built query.
     */
    @Override
    protected RegisterQuery keyOf(AuthRequest param) {
        return createQuery(param);
    }

}
