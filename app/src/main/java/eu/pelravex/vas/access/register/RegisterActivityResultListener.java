/*
 * Turns the register activity's result into an AuthActionStatus for its owner. It ignores the
 * result code and reads the serialised status extra instead.
 */
package eu.pelravex.vas.access.register;

import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.access.AuthActionStatus;

class RegisterActivityResultListener implements ResultCallback {

    final RegisterActionWithActivity owner;

    RegisterActivityResultListener(RegisterActionWithActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, Intent result) {
        AuthActionStatus status;
        if (result != null) {
            byte[] statusData = result.getByteArrayExtra("RegisterActionWithActivity.STATUS_KEY");
            status = ParcelUtils.deserialize(statusData, AuthActionStatus.class);
        } else {
            // A result with no intent at all counts as failure.
            status = AuthActionStatus.FAILURE;
        }
        owner.onStatus(status);
    }
}
