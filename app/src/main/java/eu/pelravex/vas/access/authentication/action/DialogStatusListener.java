/*
 * Forwards each status from the login dialog to its PasswordAuthenticateAction, whose onStatus
 * maps SUCCESS to success and any other status to failure.
 */
package eu.pelravex.vas.access.authentication.action;

import eu.pelravex.vas.access.AuthActionStatus;
import eu.pelravex.vas.access.AuthDialogHandler;

class DialogStatusListener extends AuthDialogHandler {

    final PasswordAuthenticateAction owner;

    DialogStatusListener(PasswordAuthenticateAction owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthStatus(AuthActionStatus passed) {
        owner.onStatus(passed);
    }

}
