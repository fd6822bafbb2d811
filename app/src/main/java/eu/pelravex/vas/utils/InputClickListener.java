/*
 * Shows the soft keyboard for CodeScanActivity's input field whenever the field is tapped; it
 * relies on onCreate having set both fields.
 */
package eu.pelravex.vas.utils;

import android.view.View;

class InputClickListener implements View.OnClickListener {
    final CodeScanActivity activity;

    InputClickListener(CodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.inputMethodManager.showSoftInput(this.activity.inputField, 0);
    }
}
