/*
 * Submits the typed code from CodeScanActivity when the keyboard's Done action fires or Enter is
 * pressed.
 */
package eu.pelravex.vas.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final CodeScanActivity activity;

    EditorActionListener(CodeScanActivity activity) {
        this.activity = activity;
    }

    /**
     * Always returns true, so it consumes every editor action. Only the key-down half of Enter
     * submits, so one press submits once.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event == null && actionId == EditorInfo.IME_ACTION_DONE) {
            this.activity.submitInput();
        } else if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            this.activity.submitInput();
        }

        return true;
    }
}
