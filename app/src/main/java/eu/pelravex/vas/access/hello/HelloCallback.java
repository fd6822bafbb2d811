/*
 * Applies the HELLO result to the app's auth state and then finishes, refreshes, or waits for an
 * update choice. HelloOperationFactory calls attach with the operation as the queue before results
 * are handled. handleResult stores the result in a field that onSkip later reads, so the result
 * passed on is the one most recently stored. AppUpdater calls back into onSkip when an offered
 * update is declined or cannot be opened.
 */
package eu.pelravex.vas.access.hello;

import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.InstallationCodeStore;
import eu.pelravex.vas.access.state.AuthState;
import eu.pelravex.vas.windows.Refreshable;

/**
 * Handles the HELLO result: updates the authorization state and installation code, offers an app update and notifies the callback.
 */
public class HelloCallback implements Callback<HelloResult, Void>, AppUpdater.UpdateListener {

    private Callback<? super HelloResult, ? super Void> callback;
    private Refreshable window;
    private AuthState authorizationStore;
    private Queue<?> query;
    private HelloResult result;
    private AppUpdater appUpdater;
    /**
     * Installation code holder obtained through getInstance; a status of 2 wipes it.
     */
    private InstallationCodeStore session = InstallationCodeStore.getInstance();

    public HelloCallback(Refreshable window, DialogManager dialogs, ResultRegistry activityOperations, AuthState authorizationStore,
            Callback<? super HelloResult, ? super Void> callback) {
        this.window = window;
        this.authorizationStore = authorizationStore;
        this.callback = callback;
        appUpdater = new AppUpdater(dialogs, activityOperations, this);
    }

    private void updateAuthorization(boolean isRegistered) {
        AuthorizationLevel newLevel = isRegistered ? AuthorizationLevel.REGISTERED : AuthorizationLevel.ANONYMOUS;
        authorizationStore.onAuthorizationLevel(newLevel);
    }

    /**
     * Requires attach to have run first, since query is only set there.
     */
    private void clearSession() {
        session.setInstallationCode(null);
        session.clear();
        query.enqueue(null);
    }

    private boolean hasUpdateInfo(HelloResult result) {
        return result.getInfo() != null && result.getUri() != null;
    }

    /**
     * Example: status 3 refreshes the window, while status 0 or 1 passes the stored result to the
     * callback. With no stored result, nothing happens.
     */
    @Override
    public void onSkip() {
        if (result != null) {
            if (result.getFirstStatusValue() == 3) {
                window.refresh();
            } else {
                callback.accept(result);
            }
        }
    }

    public void attach(Queue<?> query, HelloResult result) {
        this.query = query;
        this.result = result;
        appUpdater.showNewAppDialog();
    }

    /**
     * Code 2 clears the session. Any other code shows an update offer when both Info and URI are
     * present. Only code 0 updates authorization, and it reports success here when no update is
     * offered. Other codes, and any offer, report through onSkip().
     */
    public void handleResult(HelloResult result) {
        this.result = result;
        int code = result.getFirstStatusValue();
        if (code == 2) {
            clearSession();
        } else if (hasUpdateInfo(result)) {
            appUpdater.showUpdateDialog(result.getUri(), result.getInfo());
        } else if (code != 0) {
            onSkip();
        }
        // Runs even when an update dialog was just shown, so the auth state is saved before the
        // user chooses. For example, status 0 with Info and URI stores registration and auth
        // types, then leaves delivery of the result to onSkip.
        if (code == 0) {
            boolean isRegistered = result.isRegistered();
            updateAuthorization(isRegistered);
            authorizationStore.setAuthenticated(isRegistered);
            authorizationStore.setHelloResult(result);
            authorizationStore.setAuthTypes(result.getAuthTypes());
            String instCode = result.getInstallationCode();
            // A null or empty code leaves the stored installation code as it was.
            if (StringUtils.isNotEmpty((CharSequence) instCode)) {
                session.setInstallationCode(instCode);
            }
            if (!hasUpdateInfo(result)) {
                callback.accept(result);
            }
        }
    }

    public void handleError(Void error) {
        callback.onError(error);
    }

    @Override
    public void accept(HelloResult result) {
        handleResult(result);
    }

    @Override
    public void onError(Void error) {
        handleError(error);
    }

}
