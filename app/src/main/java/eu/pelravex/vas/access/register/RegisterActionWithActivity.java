/*
 * A RegisterAction that sends a register choice to a separate activity and a have-account choice
 * to the login dialog. The activity result comes back under the same key to
 * RegisterActivityResultListener, which forwards the status to onStatus. The constructor registers
 * that listener so the result is routed here.
 */
package eu.pelravex.vas.access.register;

import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.access.AuthActionStatus;
import eu.pelravex.vas.access.state.AuthorizationListener;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.launch.WindowStarter;

public abstract class RegisterActionWithActivity extends RegisterAction {

    private WindowStarter activityNavigator;
    private ResultCallback activityResultListener = new RegisterActivityResultListener(this);

    protected RegisterActionWithActivity(Callback<Object, Void> callback, AuthorizationListener authorizationStore,
            DialogManager dialogs, String dialogTag, WindowStarter activityNavigator) {
        super(callback, authorizationStore, dialogs, dialogTag);
        this.activityNavigator = activityNavigator;
        activityNavigator.registerCallback("RegisterActionWithActivity.NEW_USER_REGISTER_ACTIVITY", activityResultListener);
    }

    /**
     * Serialised under STATUS_KEY, which RegisterActivityResultListener reads.
     * BaseRegisterActivity and RegisterFinishCallback both build their results with this method.
     */
    public static Intent createResultIntent(AuthActionStatus status) {
        Intent intent = new Intent();
        intent.putExtra("RegisterActionWithActivity.STATUS_KEY", ParcelUtils.serialize(status));
        return intent;
    }

    protected abstract WindowDescriptor getRegisterWindow();

    private void launchRegisterActivity() {
        // The key must match the one registered in the constructor.
        activityNavigator.startWindow("RegisterActionWithActivity.NEW_USER_REGISTER_ACTIVITY", getRegisterWindow(), null,
                activityResultListener);
    }

    @Override
    protected void onRegisterChoice(boolean clickedRegisterButton) {
        if (clickedRegisterButton) {
            launchRegisterActivity();
        } else {
            showLoginDialog();
        }
    }

    protected abstract NewUserRegisterFragment createRegisterDialog();

    protected void showLoginDialog() {
        // Passing false puts the fragment in login mode.
        showRegisterDialog(false, createRegisterDialog());
    }
}
