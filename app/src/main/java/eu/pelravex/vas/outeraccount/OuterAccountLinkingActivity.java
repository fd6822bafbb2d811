/*
 * Hosts OuterFormFragment, which it creates from the StepCode intent extra. The result starts as
 * RESULT_CANCELED and becomes RESULT_OK only in onLinkingSucceeded. The activity finishes on both
 * success and cancellation. Back presses are first offered to the fragment.
 */
package eu.pelravex.vas.outeraccount;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.fragments.Cancellable;
import eu.pelravex.vas.fragments.FragmentUtils;
import eu.pelravex.vas.windows.launch.IntentHandler;

/**
 * Hosts the outer account linking fragment.
 */
public class OuterAccountLinkingActivity extends BaseActivity implements OuterAccountLinkingListener {
    public static IntentHandler withStepCode(String stepCode) {
        return new StepCodeIntentSetter(stepCode);
    }

    @Override
    protected void configureTransaction(FragmentTransaction transaction) {
        super.configureTransaction(transaction);
        // Assumes the intent carries extras, as one built with withStepCode does; the tag is
        // reused in onBackPressed.
        transaction.add(getFragmentContainerId(), OuterFormFragment.newInstance(getIntent().getExtras().getString("StepCode")), "OUTER_ACCOUNT_LINKING_TAG");
    }

    @Override
    public void onLinkingSucceeded() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onLinkingCancelled() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when FragmentUtils.canCancel returns false for the
        // fragment found under the tag from configureTransaction.
        if (!FragmentUtils.canCancel((Cancellable)getSupportFragmentManager().findFragmentByTag("OUTER_ACCOUNT_LINKING_TAG"))) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after creation, so every exit except onLinkingSucceeded reports
        // RESULT_CANCELED.
        this.setResult(Activity.RESULT_CANCELED);
    }
}
