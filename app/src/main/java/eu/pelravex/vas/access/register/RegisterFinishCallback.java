/*
 * Success maps to RESULT_OK with SUCCESS, and an error to RESULT_CANCELED with FAILURE, both in
 * the intent format that RegisterActivityResultListener reads.
 */
package eu.pelravex.vas.access.register;

import android.app.Activity;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.access.AuthActionStatus;

/**
 * Finishes the activity with the registration result.
 */
public class RegisterFinishCallback<T> implements Callback<Object, Void> {

    private Activity activity;

    public RegisterFinishCallback(Activity activity) {
        this.activity = activity;
    }

    private void finishWith(int resultCode, AuthActionStatus status) {
        // The result is set before finish so that the caller receives it; both paths end the
        // activity.
        activity.setResult(resultCode, RegisterActionWithActivity.createResultIntent(status));
        activity.finish();
    }

    public void handleError(Void error) {
        finishWith(Activity.RESULT_CANCELED, AuthActionStatus.FAILURE);
    }

    @Override
    public void accept(Object result) {
        finishWith(Activity.RESULT_OK, AuthActionStatus.SUCCESS);
    }

    @Override
    public void onError(Void error) {
        handleError(error);
    }

}
