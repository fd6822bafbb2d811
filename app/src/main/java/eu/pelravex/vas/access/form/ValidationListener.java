package eu.pelravex.vas.access.form;

import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.ResultListener;

/**
 * Włącza lub wyłącza przycisk zatwierdzenia w zależności od wyniku walidacji.
 *
 */
class ValidationListener implements ResultListener {
	final FormPanel panel;

	ValidationListener(FormPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onResult(ValidationOutcome result) {
		// Requires bindSubmitButton to have run before the first validation result arrives.
		panel.submitButton.setEnabled(result.isValid());
	}
}
