/*
 * Makes the error view focusable in touch mode while a message is shown or focus is requested, and
 * on clear turns that off and drops the view's focus.
 */
package eu.pelravex.form.validation.view;

import android.widget.TextView;

public class FocusingFieldDecorator extends ErrorViewDecorator {

	public FocusingFieldDecorator(TextView labelView, TextView errorView) {
		super(labelView, errorView);
	}

	@Override
	public void focus() {
		// Set first so that the view can take focus while the device is in touch mode.
		getErrorView().setFocusableInTouchMode(true);
		super.focus();
	}

	@Override
	public void showMessage(String message) {
		getErrorView().setFocusableInTouchMode(true);
		super.showMessage(message);
	}

	@Override
	public void clear() {
		getErrorView().setFocusableInTouchMode(false);
		getErrorView().clearFocus();
		super.clear();
	}
}
