/*
 * Adds onStatus, which turns an AuthActionStatus into the success or failure path of AuthCallback.
 */
package eu.pelravex.vas.access.common;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.access.AuthActionStatus;
import eu.pelravex.vas.access.state.AuthorizationListener;

public abstract class AuthStatusCallback extends AuthCallback {

    protected AuthStatusCallback(Callback<Object, Void> callback, AuthorizationListener authState) {
        super(callback, authState);
    }

    public void onStatus(AuthActionStatus status) {
        // Any status other than SUCCESS, including null, counts as failure.
        if (status == AuthActionStatus.SUCCESS) {
            onSuccess();
        } else {
            onFailure();
        }
    }

}
