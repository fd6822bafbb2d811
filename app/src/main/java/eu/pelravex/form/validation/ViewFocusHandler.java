/*
 * Implements focus by asking the wrapped view for focus, and does nothing when no view was given.
 */
package eu.pelravex.form.validation;

import android.view.View;

public abstract class ViewFocusHandler implements ValidationView {
	private View view;

    public ViewFocusHandler(View view) {
        this.view = view;
    }
    
    public void focus() {
        if (view != null) {
            view.requestFocus();
        }
    }
}
