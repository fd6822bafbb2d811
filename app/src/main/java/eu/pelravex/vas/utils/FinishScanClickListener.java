/*
 * Click handler for the finish view of ContinuousCodeScanActivity; a click ends scanning the same
 * way as the back key, sending the collected results after the delay.
 */
package eu.pelravex.vas.utils;

import android.view.View;

class FinishScanClickListener implements View.OnClickListener {
    final ContinuousCodeScanActivity activity;

    FinishScanClickListener(ContinuousCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishScan();
    }
}
