/*
 * Base for authentication steps that report to a callback. Success first sets the authorization
 * listener to AUTHENTICATED and then calls accept with null on the callback; failure calls onError
 * with null and leaves the level unchanged.
 */
package eu.pelravex.vas.access.common;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.state.AuthorizationListener;

public abstract class AuthCallback implements Deliverable {

    private Callback<Object, Void> callback;
    private AuthorizationListener authState;

    public AuthCallback(Callback<Object, Void> callback, AuthorizationListener authState) {
        this.callback = callback;
        this.authState = authState;
    }

    private void markAuthenticated() {
        authState.onAuthorizationLevel(AuthorizationLevel.AUTHENTICATED);
    }

    /**
     * Full authentication was successfully carried out.
     */
    protected void onSuccess() {
        // The level is updated before the callback runs, so code that reacts to accept already
        // sees AUTHENTICATED.
        markAuthenticated();
        callback.accept(null);
    }

    /**
     * Authentication failed.
     */
    protected void onFailure() {
        callback.onError(null);
    }

}
