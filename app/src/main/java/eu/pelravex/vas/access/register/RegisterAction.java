/*
 * Asks the user whether to register and routes the answer: Yes leads to onRegisterChoice(true) and
 * the have-account button to onRegisterChoice(false), and subclasses decide what each choice does.
 * showRegisterDialog opens the form under a second tag, and that dialog's status is forwarded to
 * onStatus. The constructor attaches both listeners by tag, so those tags must match the ones used
 * when the dialogs are shown.
 */
package eu.pelravex.vas.access.register;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.access.AuthDialogHandler;
import eu.pelravex.vas.access.common.AuthStatusCallback;
import eu.pelravex.vas.access.state.AuthorizationListener;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;

public abstract class RegisterAction extends AuthStatusCallback {

    /**
     * Stored as the auth method in the arguments of every register dialog.
     */
    private String dialogTag;
    private DialogManager dialogs;
    private AuthDialogHandler statusListener = new RegisterStatusHandler(this);
    private DialogListener dialogListener = new RegisterDialogListener();

    protected RegisterAction(Callback<Object, Void> callback, AuthorizationListener authorizationStore, DialogManager dialogs, String dialogTag) {
        super(callback, authorizationStore);
        this.dialogs = dialogs;
        this.dialogTag = dialogTag;
        dialogs.attachListener("VasRegisterAction:ask_for_registration_dialog", dialogListener);
        dialogs.attachListener("VasRegisterAction:ask_REGISTER_DIALOG", statusListener);
    }

    /**
     * Only the positive and neutral buttons are set, so a click picks either registration or
     * login.
     */
    private void showAskForRegistrationDialog() {
        BaseDialogFragment dialog = new BundleDialogBuilder().setTitle(AppResourceIds.StringIds.registration_title)
                .setMessage(AppResourceIds.StringIds.registration_do_you_want_register)
                .setPositiveButton(AppResourceIds.StringIds.yes)
                .setNeutralButton(AppResourceIds.StringIds.registration_have_account)
                .build();
        dialogs.showDialogAsync("VasRegisterAction:ask_for_registration_dialog", dialog, dialogListener);
    }

    @Override
    public void run() {
        showAskForRegistrationDialog();
    }

    private class RegisterDialogListener extends DialogEventAdapter {

        private RegisterDialogListener() {
            super(true);
        }

        @Override
        public void onButtonClicked(ButtonClickEvent e, int which, DialogFragment dialog) {
            // The negative button is ignored, the neutral button means the user already has an
            // account, and positive or any other button counts as register.
            if (which != DialogInterface.BUTTON_NEGATIVE) {
                boolean clickedRegister = which != DialogInterface.BUTTON_NEUTRAL;
                onRegisterChoice(clickedRegister);
            }
        }

        /**
         * Any other dialog event ends the action as a failure.
         */
        @Override
        public void onUnknownEvent(DialogEvent e, DialogFragment dialog) {
            onFailure();
        }
    }

    protected abstract void onRegisterChoice(boolean clickedRegisterButton);

    protected void showRegisterDialog(boolean isNewUser, NewUserRegisterFragment fragment) {
        Bundle args = new Bundle();
        args.putBoolean("VasRegisterAction.KEY_IS_NEW_USER", isNewUser);
        // NewUserRegisterFragment reads the flag back to choose between registration and login
        // mode.
        NewUserRegisterFragment.putAuthMethod(dialogTag, args);
        fragment.setArguments(args);
        dialogs.showDialogAsync("VasRegisterAction:ask_REGISTER_DIALOG", fragment, statusListener);
    }
}
