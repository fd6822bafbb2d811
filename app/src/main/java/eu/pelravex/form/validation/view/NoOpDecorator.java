/*
 * Keeps the parent's required-label marking and focus handling but shows and clears no messages.
 */
package eu.pelravex.form.validation.view;

import android.view.View;
import android.widget.TextView;

public class NoOpDecorator extends RequiredLabelDecorator {

	public NoOpDecorator(TextView labelView, View focusView) {
		super(labelView, focusView);
	}

	@Override
	public void showMessage(String message) {
	}

	@Override
	public void clear() {
	}
}
