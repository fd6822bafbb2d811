/*
 * Marks a label as required with an asterisk and passes focus handling to a separate view.
 */
package eu.pelravex.form.validation.view;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.form.validation.ViewFocusHandler;

public abstract class RequiredLabelDecorator extends ViewFocusHandler {

	private TextView labelView;

	protected RequiredLabelDecorator(TextView labelView, View focusView) {
		super(focusView);
		this.labelView = labelView;
	}

	// Adds or strips the trailing " *" marker on the label.
	@Override
	public void setEnabled(boolean flag) {
		if (labelView != null) {
			SpannableStringBuilder sb = new SpannableStringBuilder(labelView.getText());
			// Finds the last asterisk anywhere in the label, and the removal also takes the
			// character before it. An asterisk at index 0 is neither removed nor added again.
			int ast = TextUtils.lastIndexOf(sb, '*');
			if (ast > 0 && !flag) {
				sb.replace(ast-1, ast+1, "");
			} else if (ast < 0 && flag) {
				sb.append(" *");
			}
			// The text is set even when nothing changed.
			labelView.setText(sb);
		}
	}
}
