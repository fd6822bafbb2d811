/*
 * Builds its result intent with RegisterActionWithActivity.createResultIntent, the format that
 * RegisterActivityResultListener reads.
 */
package eu.pelravex.vas.access.register;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.access.AuthActionStatus;
import eu.pelravex.vas.base.components.BaseActivity;

/**
 * Hosts the register form fragment. Going back finishes the activity with a failure status.
 */
public abstract class BaseRegisterActivity extends BaseActivity {

    @Override
    protected void configureTransaction(FragmentTransaction transaction) {
        Fragment fragment = createFragment();
        transaction.add(getFragmentContainerId(), fragment, "register_fragment");
    }

    protected abstract Fragment createFragment();

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity; the caller then
        // sees RESULT_CANCELED with a FAILURE status.
        setResult(Activity.RESULT_CANCELED, RegisterActionWithActivity.createResultIntent(AuthActionStatus.FAILURE));
        super.onBackPressed();
    }

}
