/*
 * Loader operation for authentication: each AuthRequest parameter becomes an AuthenticateQuery,
 * and that query is what keyOf hands to the base loader as the key.
 */
package eu.pelravex.vas.access.authentication;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.access.AuthRequest;

public class AuthenticateOperation extends AbstractLoader {

    AuthenticateOperation(Loader loader, StateRegistry state) {
        super(loader, state, AuthenticateOperation.class.getName());
    }

    protected AuthenticateQuery createQuery(AuthRequest params) {
        return new AuthenticateQuery(new AuthenticationRequest(params));
    }

    @Override
    protected Object keyOf(Object params) {
        // The cast throws ClassCastException for any params that are not an AuthRequest.
        return createQuery((AuthRequest) params);
    }

}
