/*
 * Forwards a click on the bound submit button to FormPanel.onSubmit, which validates and submits.
 */
package eu.pelravex.vas.access.form;

import android.view.View;

/**
 * jeśli btn.onSubmit -> start walidacji
 */
class SubmitClickListener implements View.OnClickListener {
	final FormPanel panel;

	SubmitClickListener(FormPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.onSubmit();
	}
}
