package eu.pelravex.vas.utils;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final CodeScanActivity activity;

    EditorActionListener(CodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event == null && actionId == 6) {
            this.activity.submitInput();
        } else if (event != null && event.getAction() == 0 && event.getKeyCode() == 66) {
            this.activity.submitInput();
        }

        return true;
    }
}
