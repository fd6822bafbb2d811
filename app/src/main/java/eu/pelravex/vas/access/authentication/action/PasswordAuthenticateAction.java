/*
 * Authenticates a user with a password. If the InstallationCodeStore holds a credential code, run
 * sends it as the Password parameter through an action operation; otherwise run shows a
 * LoginDialog, whose status comes back through DialogStatusListener. The constructor makes this
 * choice once, so a non-null passwordAction marks the stored-password path. When the
 * stored-password request errors, the code is cleared and the dialog is shown instead. Success on
 * either path reaches onSuccess, which marks the state authenticated and then notifies the
 * callback.
 */
package eu.pelravex.vas.access.authentication.action;

import android.os.Bundle;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.access.AuthDialogHandler;
import eu.pelravex.vas.access.AuthParams;
import eu.pelravex.vas.access.AuthRequest;
import eu.pelravex.vas.access.AuthTypeParam;
import eu.pelravex.vas.access.InstallationCodeStore;
import eu.pelravex.vas.access.common.AuthStatusCallback;
import eu.pelravex.vas.access.state.AuthorizationListener;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;

public class PasswordAuthenticateAction extends AuthStatusCallback {

    private InstallationCodeStore             authInfo;
    private String                            username;
    private CancellableOperation<? super AuthRequest> passwordAction;
    private DialogManager                     dialogManager;
    /**
     * Created with this as its owner, so statuses from the dialog reach onStatus.
     */
    private AuthDialogHandler                 dialogListener   = new DialogStatusListener(this);

    public PasswordAuthenticateAction(Callback<Object, Void> callback, AuthorizationListener authState, InstallationCodeStore authInfo,
            ActionOperationFactory<? super AuthRequest, ?, Void> actionFactory, DialogManager dialogManager, String username) {
        super(callback, authState);
        this.authInfo = authInfo;
        this.dialogManager = dialogManager;
        this.username = username;
        // An empty stored code leaves passwordAction null, and run checks that to pick the dialog
        // path.
        if (StringUtils.isNotEmpty(authInfo.getCredentialCode())) {
            passwordAction = actionFactory.createOperation(new ActionCallback(), 0);
        } else {
            // The listener is attached under the same dialog tag that showLoginDialog uses.
            this.dialogManager.attachListener("SystemAuthenticateAction:AUTHENTICATE_DIALOG", dialogListener);
        }
    }

    private void showLoginDialog() {
        LoginDialog loginDialog = new LoginDialog();
        Bundle args = new Bundle();
        LoginDialog.putAuthMethod(username, args);
        loginDialog.setArguments(args);
        dialogManager.showDialogAsync("SystemAuthenticateAction:AUTHENTICATE_DIALOG", loginDialog, dialogListener);
    }

    @Override
    public void run() {
        if (passwordAction != null) {
            AuthParams authParams = new AuthParams();
            authParams.putParameter("Password", authInfo.getCredentialCode());
            passwordAction.enqueue(new AuthRequest(new AuthTypeParam(username), authParams));
        } else {
            showLoginDialog();
        }
    }

    private class ActionCallback implements Callback {

        // The stored password was not accepted: forget it and ask the user instead.
        public void onPasswordRejected(Void result) {
            authInfo.setCredentialCode(null);
            showLoginDialog();
        }

        @Override
        public void accept(Object result) {
            PasswordAuthenticateAction.this.onSuccess();
        }

        @Override
        public void onError(Object result) {
            // Every error is treated as a rejected password; the cast throws ClassCastException
            // unless the error value is null.
            onPasswordRejected((Void) result);
        }

    }

}
