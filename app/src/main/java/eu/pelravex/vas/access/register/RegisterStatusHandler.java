/*
 * Forwards each auth status reported by the register or login dialog to the owning
 * RegisterAction's onStatus.
 */
package eu.pelravex.vas.access.register;

import eu.pelravex.vas.access.AuthActionStatus;
import eu.pelravex.vas.access.AuthDialogHandler;

class RegisterStatusHandler extends AuthDialogHandler {

    final RegisterAction owner;

    RegisterStatusHandler(RegisterAction owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthStatus(AuthActionStatus status) {
        owner.onStatus(status);
    }
}
