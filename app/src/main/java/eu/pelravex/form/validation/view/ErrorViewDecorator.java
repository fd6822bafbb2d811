/*
 * Shows and clears messages through the error indicator of the error view, which is also passed up
 * as the focus view; a null error view makes both calls no-ops.
 */
package eu.pelravex.form.validation.view;

import android.widget.TextView;

public class ErrorViewDecorator extends RequiredLabelDecorator {

	private TextView errorView;

	public ErrorViewDecorator(TextView labelView, TextView errorView) {
		super(labelView, errorView);
		this.errorView = errorView;
	}

	@Override
	public void showMessage(String message) {
		if (errorView != null) {
			errorView.setError(message);
		}
	}

	@Override
	public void clear() {
		if (errorView != null) {
			// Passing null to setError removes the error indicator.
			errorView.setError(null);
		}
	}

	protected TextView getErrorView() {
		return errorView;
	}
}
